/*
 * Binds a PlaylistItemCell into a swipeable track row, setting the duration subtitle, break and
 * trim indicators, a speed-adjusted BPM title, sound-effect markers and download-state observers.
 * The init block captures the display width and an inflater once per holder. Both bind and
 * bindTrack route to bindSongItem, which records the song id and adds its subscriptions to
 * compositeDisposable. onRecycled disposes those subscriptions and clears the id, so a reused row
 * stops receiving the previous song's updates.
 */
package app.playlist2

import android.view.LayoutInflater
import app.network.ViewUtils
import app.duration.BaseAdapterItem
import com.qualarel.zumba.utils.DateTimeUtils
import playlist.ui.PlaylistItemCell
import app.swipe2.TrackViewHolder
import app.ui.binding.BlockableSwipeItemBinding
import app.ui3.getString
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.getBreakOption
import com.qualarel.zumba.audio.model.getSpeedSongValue
import com.qualarel.zumba.audio.model.getTrimOption
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.kotlin.addTo

open class PlaylistSongViewHolder(
        binding: BlockableSwipeItemBinding,
        configuration: ViewUtils
) : TrackViewHolder(binding, configuration) {

    private val inflater: LayoutInflater
    private val screenWidth: Int
    private var itemId: String? = null
    /** The bound song's id (null while unbound), read by TrackNameAnimator. */
    val songId: String? get() = itemId

    final override fun onItemBound(item: BaseAdapterItem) {
        val cell = item as PlaylistItemCell
        val root = (binding as BlockableSwipeItemBinding).root
        // Emits this row's root view to the cell's observer.
        cell.cellViewObserver.onNext(root)
    }

    final override fun onRecycled() {
        // Disposing here stops the old song's download streams from updating a row now showing
        // another song.
        clearDisposables()
        itemId = null
    }

    override fun bind(item: AdapterItem) {
        bindSongItem(item as PlaylistItemCell)
    }

    override fun bindTrack(item: BaseAdapterItem) {
        bindSongItem(item as PlaylistItemCell)
    }

    open fun bindSongItem(item: PlaylistItemCell) {
        val uiBinding = binding as BlockableSwipeItemBinding
        // Calls the base implementation explicitly, since calling bindTrack here would loop back
        // into bindSongItem; the text set below then replaces anything the base set.
        super.bindTrack(item)

        val playlistItem = item.playlistItem
        itemId = playlistItem.id

        val durationInSeconds = playlistItem.trimmedDurationWithSpeed
        uiBinding.content.subtitle.text = DateTimeUtils.getTrackTime(durationInSeconds)

        val content = uiBinding.content
        UiHelpers.setVisibilityOrHide(
                content.logo,
                2,
                playlistItem.getBreakOption() != null
        )
        UiHelpers.setVisibilityOrHide(
                content.thumbnail,
                2,
                playlistItem.getTrimOption() != null
        )

        val musicItem = playlistItem.musicItem
        val originalBpm = musicItem.bpm
        // Example: bpm 128 at speed 1.25 gives 160, while speed 0.95 gives 121.6, which toInt
        // truncates to 121.
        val updatedBpm = (originalBpm * playlistItem.getSpeedSongValue()).toInt()

        // Show the BPM adjusted to the song's speed
        content.title.text = if (musicItem.isAvailableOnThisDevice && updatedBpm > 0)
            // Setting null when unavailable or BPM is 0 clears text left from a recycled row.
            getString(R.string.song_title_with_bpm, updatedBpm)
        else null

        // Draw sound-effect markers
        val effectsFrame = content.frame
        // Clears markers from the previously bound song so they don't pile up on reuse.
        effectsFrame.removeAllViews()

        if (playlistItem.options != null) {
            val trimOption = playlistItem.getTrimOption()
            // With no trim the range is 0..0, but that case never reaches the trim branch because
            // trimOption == null is checked first.
            val trim = trimOption?.let { Pair(it.start, it.getTrimEndValue()) } ?: Pair(0, 0)
            val start = trim.first
            val end = trim.second
            val totalDuration = end - start

            playlistItem.options
                    .filter { it.isSoundEffect() }
                    .forEach { option ->
                        val effectView = inflater.inflate(
                                R.layout.layout_playlist_song_effect_row,
                                effectsFrame,
                                false
                        )
                        val optionStart = option.start
                        // Example with a width of 1080: untrimmed, start 30 of duration 120 gives
                        // 270; trimmed 20..100 with start 60 gives 1080*40/80 = 540; a start
                        // outside the trim window falls back to the full-duration ratio.
                        val effectX = when {
                            trimOption == null -> screenWidth * (optionStart.toFloat() / musicItem.duration)
                            optionStart in start..end -> (screenWidth * ((optionStart - start).toDouble() / totalDuration)).toInt().toFloat()
                            else -> screenWidth * (optionStart.toFloat() / musicItem.duration)
                        }
                        effectsFrame.addView(effectView)
                        effectView.x = effectX
                    }
        }

        // Download state observers
        val downloadedDisposable = item.isSongAvailableOffline.subscribe(PlaylistSongDownloadBinder(0, content))
        // Index 0 drives the downloaded icon and index 1 the progress bar; both subscriptions are
        // disposed on recycle.
        downloadedDisposable.addTo(compositeDisposable)
        val progressDisposable = item.downloadProgress.subscribe(PlaylistSongDownloadBinder(1, content))
        progressDisposable.addTo(compositeDisposable)
    }

    init {
        val context = binding.root.context
        val resources = context.resources
        // Markers are scaled to the display's pixel width, not the frame's measured width.
        screenWidth = resources.displayMetrics.widthPixels
        inflater = LayoutInflater.from(context)
    }
}
