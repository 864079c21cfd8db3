/*
 * Eight Any-typed slots are filled in one of four ways, one per constructor, so what a slot holds
 * depends on which constructor built the object. The first derives category state and event
 * streams from fixed categories and two subjects. The second runs a migration pipeline on RxJava
 * 1. The third wires playback, queue and media streams for one category session. The fourth just
 * keeps its dependencies. A reader must cast each slot to what its constructor put there.
 */
package app.music.category

import android.content.Context
import app.actions.PresenterActions
import app.analytics2.AnalyticsTracker
import app.api.ApiService
import app.audio.AudioSession
import app.auth.TokenRefresher
import app.category.CategoryEventFunctions
import app.categorystate.CategoryStateFunctions
import app.combine.PairFunctions
import app.common.shareLatest
import com.qualarel.zumba.dao.LocalMusicDao
import app.database.MigrationDao
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.dao.PlaylistsDao
import app.database.UserDao
import app.events.EventFunctions
import app.features.FeaturesManager
import app.logging.AppLogger
import app.migration.MigrationFunctions
import app.migration.MigrationRunner
import com.qualarel.zumba.view.categories.CategoryParams
import app.music.common.MediaEventsForwarder
import app.music.data.MusicCategory
import app.music.data.toObservableV3
import app.pairing.LatestPairCombiner
import app.playback.PlaybackFunctions
import app.playlist.PlaylistFunctions
import app.prefs.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import app.result.ResultFallbackMapper
import app.result.ResultFilter
import app.result.ResultMapper
import interop.toV3Observable
import app.rxops.FilterWrapper
import app.rxops.LoadTransformer
import app.state.StateFunctions
import app.util.withPrefix
import qualarel.com.zumbacommons.extensions.holdSubscriptionUntil
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import rx.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

// The four constructors of CategoryPresenter that nothing calls (the graph builds it only for
// CrossfadeDialogFragment, with PlaylistsDao, AnalyticsTracker, the playlist id and a scheduler); moved verbatim.
@Suppress("UNCHECKED_CAST")
private class CategoryPresenterUncalled {

    /**
     * Typed Any so each constructor can store a different kind of object. Casts back are
     * unchecked, and a mismatch fails at use, not here.
     */
    val audioSession: Any
    val mediaEventsForwarder: Any
    val audioSessionId: Any
    val categoryErrorState: Any
    val storagePermissionsSubject: Any
    val categoryItems: Any
    val categoryLoading: Any
    val categoryMessages: Any

    /**
     * Passing this to CategoryStateFunctions before every field is set is harmless here: map only
     * builds the chain, and the functions run once something subscribes.
     */
    constructor(category: MusicCategory, categoryError: MusicCategory) {
        audioSession = PublishSubject.create<Any>()
        mediaEventsForwarder = PublishSubject.create<Any>()
        audioSessionId = Observable.just(category).shareLatest()
        categoryErrorState = Observable.just(categoryError).shareLatest()
        storagePermissionsSubject = (categoryErrorState as Observable<Any>)
                .map(CategoryStateFunctions(this, 0))
        categoryItems = (audioSessionId as Observable<Any>)
                .map(CategoryStateFunctions(this, 1))
        // Both streams subscribe separately to the same audioSession subject, and events are split
        // between them only by the two filter predicates. An event passing both filters reaches
        // both.
        categoryLoading = (audioSession as Observable<Any>)
                .filter(CategoryEventFunctions(26))
                .map(CategoryEventFunctions(27))
        categoryMessages = (audioSession as Observable<Any>)
                .filter(CategoryEventFunctions(24))
                .map(CategoryEventFunctions(25))
    }

    /**
     * Uses RxJava 1 types throughout. Here categoryItems is a PublishSubject that acts as the
     * trigger for migration runs.
     */
    constructor(
            migrationDao: MigrationDao,
            localMusicDao: LocalMusicDao,
            appPreferences: AppPreferences,
            userPreferences: UserPreferences,
            uiScheduler: rx.Scheduler
    ) {
        audioSession = migrationDao
        mediaEventsForwarder = localMusicDao
        audioSessionId = appPreferences
        categoryErrorState = userPreferences
        storagePermissionsSubject = BehaviorSubject.create<Any>()
        categoryItems = rx.subjects.PublishSubject.create<Any>()

        // startWith makes one run start on subscription without waiting for a trigger. switchMap
        // drops an in-flight run when a new trigger arrives. replay(1).refCount() shares the
        // latest result among subscribers and disconnects when the last one leaves.
        val migrationRequests = (categoryItems as rx.Observable<Any>)
                .startWith(Any())
                .switchMap(MigrationRunner(this))
                .replay(1)
                .refCount()

        // Gated on storagePermissionsSubject through holdSubscriptionUntil before each request is
        // expanded with MigrationFunctions. The same share-and-replay keeps the success path and
        // the error path on one upstream.
        val migrationResults = migrationRequests
                .holdSubscriptionUntil(storagePermissionsSubject as rx.Observable<Any>)
                .flatMap(MigrationFunctions(this, 0))
                .replay(1)
                .refCount()

        // The MigrationRunner side effect runs once per successful result, and only while
        // something subscribes to categoryMessages.
        val successfulMigrations = migrationResults
                .onlySuccess()
                .doOnNext(MigrationRunner(this))

        categoryMessages = successfulMigrations.toAny()
                .observeOn(uiScheduler)

        // Errors from both the DAO's migration status and the migration results reach the UI
        // scheduler on a single stream.
        categoryLoading = rx.Observable.merge(migrationDao.migrationStatus.onlyError(), migrationResults.onlyError())
                .observeOn(uiScheduler)
    }

    constructor(
            categoryParams: CategoryParams,
            musicCategoryDao: MusicCategoryDao,
            audioSession: AudioSession,
            uiScheduler: Scheduler,
            computationScheduler: Scheduler,
            mediaEventsForwarder: MediaEventsForwarder
    ) {
        this.audioSession = audioSession
        this.mediaEventsForwarder = mediaEventsForwarder
        // This prefixed id keys both the playback and the queue lookups below, so they refer to
        // the same session.
        audioSessionId = categoryParams.categoryId.withPrefix("Category_")

        // publish().refCount() lets every subscriber share one DAO query.
        categoryErrorState = musicCategoryDao.observeCategory(categoryParams.categoryId)
                .toObservableV3()
                .publish()
                .refCount()

        storagePermissionsSubject = audioSession.observePlayback(audioSessionId as String)
                .toV3Observable()
                .observeOn(uiScheduler)

        categoryItems = audioSession.observeQueue(audioSessionId as String)
                .toV3Observable()
                .observeOn(uiScheduler)

        // distinctUntilChanged stops a repeat of the same media from restarting the inner stream,
        // which switchMap would otherwise replace.
        val sessionChanges = audioSession.player.currentMedia
                .distinctUntilChanged()
                .switchMap(PlaybackFunctions(this, 18))

        // withLatestFrom emits nothing until the category stream has produced a value. debounce
        // then keeps only the last change in any two-second quiet window: changes at 0 s and 1 s
        // yield a single pair at about 3 s, on the UI scheduler.
        categoryLoading = sessionChanges.toV3Observable()
                .withLatestFrom(categoryErrorState as ObservableSource<Any>, PairFunctions(24))
                .debounce(2L, TimeUnit.SECONDS, computationScheduler)
                .observeOn(uiScheduler)

        categoryMessages = mediaEventsForwarder.mediaEvents
    }

    /**
     * Stores its eight dependencies in the slots in argument order and builds no streams.
     */
    constructor(
            context: Context,
            userDao: UserDao,
            apiService: ApiService,
            userPreferences: UserPreferences,
            tokenRefresher: TokenRefresher,
            appLogger: AppLogger,
            analytics: AnalyticsTracker,
            featuresManager: FeaturesManager
    ) {
        audioSession = context
        mediaEventsForwarder = userDao
        audioSessionId = apiService
        categoryErrorState = userPreferences
        storagePermissionsSubject = tokenRefresher
        categoryItems = appLogger
        categoryLoading = analytics
        categoryMessages = featuresManager
    }

}
