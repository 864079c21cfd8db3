package app.apprate

import app.home.AuthDependencies
import app.home.UserRepository
import com.qualarel.zumba.api.model.Feedback
import com.qualarel.zumba.api.model.FeedbackMessage
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import app.miniplayer.FeatureCheck
import interop.toV1Observable
import interop.toV3Observable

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
        configDao: AuthDependencies,
        userDao: UserRepository,
        userPreferences: UserPreferences,
        clock: FeatureCheck,
        uiScheduler: TaskScheduler
    ) {
        preferences = userPreferences
        val refresh = PublishSubject.create<Boolean>()
        refreshSubject = refresh
        val text = rx.subjects.PublishSubject.create<String>()
        textSubject = text
        val service = userDao.service

        // The user's review settings, read once and shared while anyone listens; a failed read
        // gives no value, so no rating prompt is decided on it.
        configState = service.userConfig()
            .subscribeOn(userDao.networkScheduler)
            .onErrorResumeNext { Observable.empty() }
            .replay(1)
            .refCount()
        minimumDaysToReview = userPreferences.minimumDaysToReviewObservable.toV3Observable()

        // Each answer goes out as feedback with likedApp set; a newer answer drops the request of
        // an older one. Results arrive on uiScheduler, and one request feeds both streams.
        val ratingResults: Observable<Any> = refresh
            .switchMap { liked ->
                service.sendFeedback(Feedback(likedApp = liked))
                    .subscribeOn(userDao.networkScheduler)
                    .map<Any> { response -> AppRateResponse(liked, response) }
                    .onErrorReturn { it }
            }
            .observeOn(uiScheduler)
            .publish()
            .refCount()

        // The "unlike app" text is added to the feedback ticket of the last answer.
        val feedbackResults: Observable<Any> = text.toV3Observable()
            .filter { it.isNotBlank() }
            .switchMap { message ->
                service.updateFeedback(userPreferences.userFeedbackId, FeedbackMessage(message))
                    .subscribeOn(userDao.networkScheduler)
                    .map<Any> { it }
                    .onErrorReturn { it }
            }
            .observeOn(uiScheduler)
            .publish()
            .refCount()
        canSubmit = toV1Observable(feedbackResults.filter { it !is Throwable }, BackpressureStrategy.LATEST)
        isLoading = toV1Observable(feedbackResults.filter { it is Throwable }.map { it as Throwable }, BackpressureStrategy.LATEST)

        // The ticket id of each accepted answer is kept for the "unlike app" text.
        submitEvents = ratingResults
            .filter { it is AppRateResponse }
            .map { it as AppRateResponse }
            .doOnNext { userPreferences.userFeedbackId = it.feedbackResponse.id }
        feedbackState = ratingResults.filter { it is Throwable }.map { it as Throwable }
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
