package app.playlist7

import app.database2.ProviderSupplier
import app.either.events
import app.either.values
import app.featureflags.FeatureFlagRouter
import app.home.PlaylistRepository
import app.player5.PlaylistMapperFunction
import io.reactivex.rxjava3.core.Observable
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.ClonePlaylistResponse
import com.qualarel.zumba.api.model.PlaylistId
import onetouch.CreateOneTouchPlaylistPresenter
import io.reactivex.rxjava3.subjects.PublishSubject

class PlaylistViewModel(
    playlistInfo: BasicPlaylistInfo,
    playlistsDao: PlaylistRepository,
    val createOneTouchPlaylistPresenter: CreateOneTouchPlaylistPresenter,
    val featuresManager: FeatureFlagRouter
) {
	val createSubject = PublishSubject.create<Unit>()
	val addSubject = PublishSubject.create<Unit>()

	/**
	 * switchMap drops the previous load whenever createSubject emits again. publish().refCount()
	 * lets titleState, mergedEvents and allActions share one load per trigger, and disconnects
	 * once the last subscriber leaves.
	 */
	private val playlistSimplifiedListObservable = createSubject
			.switchMap(PlaylistDataLoader(playlistsDao, playlistInfo, 0))
			.publish()
			.refCount()

	/**
	 * Same sharing as above. hasItems, mergedEvents and allActions all read this one stream.
	 */
	private val forMinePlaylistsObservable = addSubject
			.switchMap(PlaylistDataLoader(playlistsDao, playlistInfo, 1))
			.publish()
			.refCount()

	val titleState = playlistSimplifiedListObservable
			.values()
			.map { PlaylistMapperFunction(5)(it)!! }
			.publish()
			.refCount()

	val mergedEvents = Observable.merge(
			playlistSimplifiedListObservable.events(),
			forMinePlaylistsObservable.events(),
			createOneTouchPlaylistPresenter.mergedSource
	)
	val allActions = Observable.merge(
			listOf(
					createSubject.map { true },
					addSubject.map { true },
					forMinePlaylistsObservable.map { false },
					playlistSimplifiedListObservable.map { false },
					createOneTouchPlaylistPresenter.allSource
			)
	)

	val hasItems = forMinePlaylistsObservable.values()
	/**
	 * True only for two or more items. A count of one gives false.
	 */
	val hasMultipleItems = playlistInfo.itemsCount > 1.toLong()
	val isOneTouch = createOneTouchPlaylistPresenter.isOneTouchEnabled
	val dependencies = lazy(ProviderSupplier(this, 12))
	val navigationEvents = createOneTouchPlaylistPresenter.navigation

	// The names MusicPlaylistBottomSheet reads for the streams above. createSubject loads the playlist
	// for sharing (titleState: its share text); addSubject duplicates it (PlaylistSheetActionHandler 11).
	val shareSubject: PublishSubject<Unit> get() = createSubject
	val shareText: Observable<*> get() = titleState
	/** True while a share load, a duplicate or a one-touch creation runs. */
	@Suppress("UNCHECKED_CAST")
	val progress: Observable<Boolean> get() = allActions as Observable<Boolean>
	val errors: Observable<*> get() = mergedEvents
	/** The video playlist made with one touch from this playlist (PlaylistSheetActionHandler 6 opens it). */
	val importYoutubeEvents: Observable<*> get() = navigationEvents
	/** The duplicated playlist (PlaylistSheetActionHandler 7 opens it). */
	val generateAudioEvents: Observable<*> get() = hasItems.map { PlaylistId((it as ClonePlaylistResponse).id) }
}
