package app.music.category

import app.analytics2.AnalyticsTracker
import app.playlist2.PlaylistAnalyticsEvent
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.mapToLatestFrom
import io.reactivex.rxjava3.core.Observable
import app.category.CategoryStateHolder
import app.injection.PlayerOptionsController
import app.player.PlayerSessionController
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.view.categories.CategoryParams
import interop.toV3Observable
import app.util.AppUtils.Companion.combineSessionStreams
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import rx.subjects.BehaviorSubject

/**
 * Five constructors fill the same eight Any-typed fields with unrelated values, so a field's type
 * depends on which constructor ran. Callers must cast to match the constructor that was used. The
 * four that nothing calls stand in CategoryPresenterUncalled.kt.
 */
@Suppress("UNCHECKED_CAST")
class CategoryPresenter {

    val audioSession: Any
    val mediaEventsForwarder: Any
    val audioSessionId: Any
    val categoryErrorState: Any
    val storagePermissionsSubject: Any
    val categoryItems: Any
    val categoryLoading: Any
    val categoryMessages: Any

    constructor(
            playlistsDao: PlaylistsDao,
            analytics: AnalyticsTracker,
            playlistId: String,
            uiScheduler: rx.Scheduler
    ) {
        audioSession = playlistsDao
        mediaEventsForwarder = analytics

        // observePlaylist reads the cache, then the server (the legacy CrossfadeDialogPresenter's
        // playlistFromCacheOrFreshOrError). take(1) keeps only the first result, so later database changes to the playlist are not
        // reflected. The replay lets loadedPlaylist and categoryLoading share that single load.
        val playlistState = playlistsDao.observePlaylist(playlistId.toLong())
                .take(1)
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        val selectedItems = BehaviorSubject.create<Any>()
        audioSessionId = selectedItems
        val actionRequests = rx.subjects.PublishSubject.create<Any>()
        categoryErrorState = actionRequests

        val loadedPlaylist = playlistState
                .compose(ResponseOrError.onlySuccess<Playlist>())

        storagePermissionsSubject = loadedPlaylist.map { it.crossfade }

        val actionResults = actionRequests
                .mapToLatestFrom(loadedPlaylist)
                .withLatestFrom(selectedItems) { playlist, value -> Pair(playlist, value as Int) }
                .switchMap { (playlist, value) ->
                    analytics.trackPlaylistAction(PlaylistAnalyticsEvent.CROSS_FADE_SETTING, playlist.name, null)
                    playlistsDao.updatePlaylistObservable(playlist.id, playlist.withUpdatedCrossfade(value))
                }
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        categoryItems = actionResults
                .compose(ResponseOrError.onlySuccess())
                .map { Unit }

        categoryLoading = rx.Observable.merge(
                playlistState
                        .compose(ResponseOrError.onlyError()),
                actionResults
                        .compose(ResponseOrError.onlyError())
        )

        // This reads categoryLoading, so it must stay after that field is assigned. startWith
        // makes false the first value every subscriber receives.
        categoryMessages = rx.Observable.merge(
                arrayOf(
                        actionRequests.map { false },
                        loadedPlaylist.map { true },
                        (categoryLoading as rx.Observable<Any>).map { true },
                        actionResults.map { true }
                )
        ).startWith(false)
    }

    /**
     * The music category screen's header (CategoryDetailsFragment, built by its injector): the
     * category from the categories endpoint ([categoryErrorState], shown by CategoryDetailsHandlers 1),
     * and of the category's player session ("Category_<id>", the key its song list's MusicPlayerBase
     * plays under) the repeat mode ([storagePermissionsSubject]), the shuffle flag ([categoryItems]),
     * the playing flag that list's player pushes to [controls] ([categoryMessages]) and the played
     * share of the session with the category's song count for the bpm chart ([categoryLoading], 0
     * while another session plays). All RxJava 3, as the fragment casts them.
     */
    constructor(
            categoryParams: CategoryParams,
            categoryDao: MusicCategoryDao,
            playerOptions: PlayerOptionsController,
            playerSession: PlayerSessionController,
            controls: CategoryStateHolder,
            uiScheduler: Scheduler
    ) {
        val categoryKey = "Category_" + categoryParams.id
        audioSession = playerSession
        mediaEventsForwarder = controls
        audioSessionId = categoryKey
        val category = categoryDao.getCategory(categoryParams.id)
                .compose(ResponseOrError.onlySuccess<com.qualarel.zumba.api.model.MusicCategory>())
                .map { it.toSharedCategory() }
                .toV3Observable()
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()
        categoryErrorState = category
        storagePermissionsSubject = (playerOptions.getRepeatModeFlow(categoryKey) as rx.Observable<Any>).toV3Observable().observeOn(uiScheduler)
        categoryItems = (playerOptions.getShuffleFlow(categoryKey) as rx.Observable<Any>).toV3Observable().observeOn(uiScheduler)
        categoryMessages = controls.visibleState
        val inThisSession = playerSession.combineSessionStreams(categoryKey).map { it != null }.toV3Observable().startWithItem(false)
        categoryLoading = Observable.combineLatest(playerSession.playerState.stopStream.toV3Observable(), inThisSession, category) { progress, mine, loaded ->
            Pair(if (mine) progress else 0f, loaded.mediaCount)
        }.observeOn(uiScheduler)
    }

    /**
     * The music migration screen (MusicMigrationActivity, built by its injector) over the migration run of
     * com.qualarel.zumba.migration.MusicMigrationPresenter: [storagePermissionsSubject] takes the screen's
     * "permission held" pushes (each restarts the run and lets it go on), [categoryMessages] emits once the
     * music is migrated, [categoryLoading] is true while a run is on and false after it failed. RxJava 1, as
     * the screen casts them.
     */
    constructor(migration: com.qualarel.zumba.migration.MusicMigrationPresenter) {
        audioSession = migration
        mediaEventsForwarder = migration
        audioSessionId = migration
        categoryErrorState = migration.errorObservable
        val permissionPushes = rx.subjects.PublishSubject.create<Any>()
        storagePermissionsSubject = rx.observers.Observers.create<Any> { push ->
            migration.retry()
            migration.permissionsGranted()
            permissionPushes.onNext(push)
        }
        categoryItems = permissionPushes
        categoryMessages = migration.migrationFinishedObservable
        categoryLoading = rx.Observable.merge(permissionPushes.map { true }, migration.errorObservable.map { false }).startWith(true)
    }

    /** The endpoint's category as the screens' category type (as CategoryRepository maps it; the songs are loaded by the list). */
    private fun com.qualarel.zumba.api.model.MusicCategory.toSharedCategory() = com.meldetor.shared.api.model.MusicCategory(
            id = id,
            slug = slug,
            thumbnailUrl = thumbnailUrl,
            image = image,
            name = name,
            description = description,
            type = type,
            displayOrder = displayOrder,
            childrenCategories = childrenCategories?.map {
                com.meldetor.shared.api.model.MusicChildrenCategory(it.id, it.slug, it.thumbnailUrl, it.image, it.name, it.description, it.type, it.displayOrder, it.numMusic)
            },
            music = null,
            mediaCount = numMusic,
    )
}
