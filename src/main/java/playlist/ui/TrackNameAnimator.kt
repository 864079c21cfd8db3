/*
 * Extends the list item animator to animate the track name of song rows that are added or changed.
 * Rows animate only when animateTrackNames is on and the song id is not in songIds. Call
 * setPlaylist with the current playlist first, so that only songs added afterwards animate.
 */
package playlist.ui

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.AnimationUpdater
import app.playlist2.PlaylistSongViewHolder
import app.ui.binding.BlockableSwipeItemBinding
import com.qualarel.zumba.audio.model.Playlist
import recycler.ListItemAnimator
import java.lang.ref.WeakReference

class TrackNameAnimator : ListItemAnimator() {

    /**
     * Off by default; while false, startTrackNameAnimation does nothing for any holder.
     */
    var animateTrackNames = false
    val gradientColors = intArrayOf(-0x1, -0x1, -0x380100, -0xc298, -0x380100, -0x1, -0x1)

    // Ids of songs already in the playlist; only new songs get the animation
    val songIds = mutableSetOf<String>()

    /**
     * Starts the name animation before the base add animation runs, using the add duration as the
     * base delay.
     */
    override fun preAnimateAdd(holder: RecyclerView.ViewHolder) {
        startTrackNameAnimation(holder, addDuration)
        super.preAnimateAdd(holder)
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        startTrackNameAnimation(newHolder, changeDuration)
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
    }

    /**
     * Replaces the known ids rather than adding to them; a playlist with null songs leaves the set
     * empty, so every song row with an id would then animate.
     */
    fun setPlaylist(playlist: Playlist) {
        songIds.clear()
        songIds.addAll(playlist.songs?.map { it.id }.orEmpty())
    }

    fun startTrackNameAnimation(holder: RecyclerView.ViewHolder?, delay: Long) {
        if (animateTrackNames) {
            if (holder is PlaylistSongViewHolder) {
                val songId = holder.songId
                // Rows with no song id, or with an id already known, are left unanimated.
                if (songId != null && !songIds.contains(songId)) {
                    val binding = holder.binding as BlockableSwipeItemBinding
                    val textView = binding.content.rating.trackName
                    // Both listeners hold the text view only through this weak reference, so a
                    // running animation does not keep a recycled row's view reachable.
                    val weakRef = WeakReference<TextView>(textView)
                    val animator = ValueAnimator.ofFloat(-1f, 1f)
                            .apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                // With an add duration of 120 ms, for example, the -1 to 1 sweep
                                // starts after 320 ms and runs for 1500 ms.
                                startDelay = delay + 200
                                duration = 1500
                                // The update listener is given this animator as well as the view,
                                // so it can read fields such as gradientColors.
                                addUpdateListener(AnimationUpdater(2, weakRef, this@TrackNameAnimator))
                                addListener(TrackNameAnimationListener(weakRef, weakRef))
                            }

                    animator.start()
                }
            }
        }
    }
}
