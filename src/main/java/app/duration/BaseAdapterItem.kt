package app.duration

import app.swipe2.SwipeResultHandler
import app.ui.binding.BlockableSwipeItemBinding
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import managers.adapter.AdapterItem

/**
 * The list item of one track (music lists, playlists, favourites). It holds the track and the
 * streams a track row shows, and forwards the row's clicks to the observers it was built with:
 * a click on the row goes to [itemActionObserver], the swipe action to [swipeActionObserver].
 *
 * @param item the track of this row
 * @param clickObserver receives the track when the row is clicked while it can be played
 * @param isFavoriteObservable whether the track is a favourite
 * @param isFavoriteInsertedObservable favourites added anywhere in the app
 * @param progressAndCurrentlyPlayingSongIdObservable (playback progress, id of the playing song)
 * @param currentPlayingSongObservable the song that is playing now (a MusicItem or its id)
 * @param downloadedSongIdsObservable the ids of the downloaded songs
 * @param canBePlayed whether the track can be played here; the row is enabled while it can
 * @param showBottomSheetObserver opens the track's action sheet
 * @param deleteObserver receives the track when its swipe action is confirmed
 * @param hasInternetObservable whether the device is online; the swipe action needs it
 * @param ratingsObservable the track's rating
 */
open class BaseAdapterItem(
    @JvmField val item: MusicItem,
    clickObserver: Observer<in MusicItem>,
    @JvmField val isFavoriteObservable: Observable<Boolean>,
    @JvmField val isFavoriteInsertedObservable: Observable<*>,
    @JvmField val progressAndCurrentlyPlayingSongIdObservable: Observable<*>,
    @JvmField val currentPlayingSongObservable: Observable<*>,
    @JvmField val downloadedSongIdsObservable: Observable<*>,
    @JvmField val canBePlayed: Observable<Boolean>,
    @JvmField val showBottomSheetObserver: (MusicItem) -> Any?,
    deleteObserver: Observer<in MusicItem>,
    @JvmField val hasInternetObservable: Observable<Boolean>,
    @JvmField val ratingsObservable: Observable<*>
) : AdapterItem {

    @JvmField
    val itemActionObserver: Observer<in MusicItem> = clickObserver

    @JvmField
    val swipeActionObserver: Observer<in MusicItem> = deleteObserver

    val musicItem: MusicItem
        get() = item

    /** The track this row stands for in a play queue. */
    val payload: MusicItem
        get() = item

    /** Whether the row is enabled: its views and its click follow it. */
    val favorite: Observable<Boolean>
        get() = canBePlayed.distinctUntilChanged()

    /** Whether the swipe action can run now. */
    val swipe: Observable<Boolean>
        get() = hasInternetObservable

    val added: Observable<Boolean>
        get() = isFavoriteObservable.distinctUntilChanged()

    val removed: Observable<Boolean>
        get() = isFavoriteObservable.distinctUntilChanged().map { !it }

    /** A change of the favourite state after the first value: the row animates the like. */
    val toggleLike: Observable<Boolean>
        get() = isFavoriteObservable.distinctUntilChanged().skip(1)

    val playing: Observable<*>
        get() = currentPlayingSongObservable

    val state: Observable<*>
        get() = progressAndCurrentlyPlayingSongIdObservable

    val loadingResult: Observable<*>
        get() = ratingsObservable

    /** The row's identity in its list. */
    open fun itemId(): String = item.id

    /** Whether [current] (the playing song, its track or its id) is this row's track. */
    fun isSelected(current: Any?): Boolean = when (current) {
        is MusicItem -> current.id == item.id
        is qualarel.com.zumbacommons.audio.model.AudioTrack -> isTrackId(current.id)
        is com.meldetor.player.audio.model.AudioTrack -> isTrackId(current.id)
        is String -> isTrackId(current)
        else -> false
    }

    private fun isTrackId(id: String?): Boolean = id != null && (id == itemId() || id == item.id)

    /** Whether [progress] (a pair of playback progress and the playing song's id) is about this row's track. */
    fun isLoading(progress: Any?): Boolean =
        progress is Pair<*, *> && isSelected(progress.second)

    /**
     * Whether this row's track is the active one: a Boolean as it is, any progress value as true,
     * nothing while the progress is unknown.
     */
    fun loadingProgress(progress: Any?): Boolean? = when (val value = (progress as? Pair<*, *>)?.first) {
        is Boolean -> value
        is Number -> true
        else -> null
    }

    /**
     * A click on the swipe action: runs the action when [allowed], else tells the user it is
     * unavailable.
     */
    fun onSwipeActionClicked(binding: BlockableSwipeItemBinding, allowed: Any?) {
        if (allowed == true) {
            SwipeResultHandler(binding, this).invoke(null)
        } else {
            SwipeResultHandler(this, binding).invoke(false)
        }
    }

    /** A click on the row, paired with whether the track can be played. */
    fun onItemClicked(binding: BlockableSwipeItemBinding, clickWithFavorite: Any?) {
        val playable = (clickWithFavorite as? Pair<*, *>)?.second ?: clickWithFavorite
        if (playable == true) {
            SwipeResultHandler(this, binding).invoke(true)
        }
    }

    override fun isSameItem(item: AdapterItem): Boolean =
        item is BaseAdapterItem && item.itemId() == itemId()

    override fun isContentSame(item: AdapterItem): Boolean = this == item

    override fun getDurationMillis(): Long = item.durationMs()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseAdapterItem || other.javaClass != javaClass) return false
        return item == other.item
    }

    override fun hashCode(): Int = item.hashCode()
}
