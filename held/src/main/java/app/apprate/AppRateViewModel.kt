package app.apprate

import app.common.RxResults
import app.dao.AppConfigDao
import app.dao.AuthCallable
import app.dao.DaoFunction
import app.dao.LocalUserDao
import app.dao.SourceFunction
import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferencesImpl
import app.rx.TaskScheduler
import app.rx.adapter.LambdaAdapter
import app.rx.chain.ChainedSingle
import app.rx.combine.CombinedSingle
import app.rx.flatmap.FlatMappedObservable
import app.rx.internal.Callbacks
import app.rx.observable.CallbackObservable
import app.rx.observable.MappedObservable
import app.rx.single.DeferredSingle
import app.miniplayer.FeatureCheck
import app.util.Outlines
import com.bumptech.glide.pairWithLatest

/**
 * Fields stay null until the full constructor runs; the no-argument constructor leaves all of them
 * null.
 */
class AppRateViewModel {

    @JvmField
    var preferences: Any? = null

    @JvmField
    var refreshSubject: Any? = null

    @JvmField
    var textSubject: Any? = null

    @JvmField
    var configState: Any? = null

    @JvmField
    var minimumDaysToReview: Any? = null

    @JvmField
    var canSubmit: Any? = null

    @JvmField
    var isLoading: Any? = null

    @JvmField
    var submitEvents: Any? = null

    @JvmField
    var feedbackState: Any? = null

    constructor(
        configDao: AppConfigDao,
        userDao: LocalUserDao,
        userPreferences: UserPreferences,
        clock: FeatureCheck,
        uiScheduler: TaskScheduler
    ) {
        preferences = userPreferences
        val refresh = Outlines.createSubject("create(...)")
        refreshSubject = refresh
        val text = Outlines.createSubject("create(...)")
        textSubject = text

        val configSource = configDao.configQueries.observe()
        val authDao = configDao.authDao
        val configSingle = CombinedSingle(
            1,
            ChainedSingle(0, DeferredSingle(AuthCallable(authDao, 1), 1), LambdaAdapter(25, DaoFunction(3))),
            LambdaAdapter(26, SourceFunction(configSource, 1))
        ).compose(authDao.authTransformer)
        // refCount shares one upstream subscription among subscribers; after the last one leaves,
        // the next subscriber runs the config query again.
        configState = RxResults.toResultSingle(configSingle)
            .toObservable()
            .toConnectable()
            .refCount()

        // Requires the concrete UserPreferencesImpl; any other UserPreferences implementation
        // throws ClassCastException here.
        val preferencesImpl = userPreferences as UserPreferencesImpl
        minimumDaysToReview = preferencesImpl.minimumDaysToReviewFlow

        // Every refresh emission starts a new user lookup; results arrive on uiScheduler and one
        // subscription feeds both value and error streams.
        val ratingResults = FlatMappedObservable(0, refresh, FunctionAdapter(UserDaoFunction(userDao, 0), 2))
            .observeOn(uiScheduler)
            .toConnectable()
            .refCount()

        val textValid = MappedObservable(text, FunctionAdapter(TextValidityFunction(0), 3), 0)
        val feedbackInput = textValid.pairWithLatest(preferencesImpl.feedbackContext)
        val feedbackResults = FlatMappedObservable(0, feedbackInput, FunctionAdapter(UserDaoFunction(userDao, 1), 4))
            .observeOn(uiScheduler)
            .toConnectable()
            .refCount()
        canSubmit = RxResults.extractValues(feedbackResults)
        isLoading = RxResults.extractErrors(feedbackResults)

        // The callback runs for each successful rating value before it reaches submitEvents.
        val ratedValues = CallbackObservable(
            RxResults.extractValues(ratingResults),
            ConsumerAdapter(ViewModelCallback(this, 0), 3),
            Callbacks.defaultErrorHandler,
            Callbacks.emptyAction
        )
        // Each value is paired with the newest refresh emission; values arriving before refresh
        // has emitted are dropped.
        submitEvents = ratedValues.withLatestFrom(refresh, FunctionAdapter(ResponseCombiner(0), 0))
        feedbackState = RxResults.extractErrors(ratingResults)
    }

    constructor()

    /** Sends the dialog's text as "unlike app" feedback; it runs through the feedback stream. */
    fun sendUnlikeAppFeedback(text: String) {
        @Suppress("UNCHECKED_CAST")
        (textSubject as rx.Observer<String>).onNext(text)
    }

    /** Errors of the "unlike app" feedback requests. */
    @Suppress("UNCHECKED_CAST")
    val errorUnlikedAppObservable: rx.Observable<Throwable>
        get() = isLoading as rx.Observable<Throwable>

    /** Emits once per "unlike app" feedback the server accepted. */
    @Suppress("UNCHECKED_CAST")
    val successUnlikedAppFeedback: rx.Observable<Any>
        get() = canSubmit as rx.Observable<Any>
}
