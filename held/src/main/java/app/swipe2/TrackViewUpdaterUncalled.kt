/*
 * Updates one swipe list row from one of three value types, chosen by mode. A user rating redraws
 * or hides the rating footer, a (progress, playing track id) pair sets the progress bar, and a
 * player state recolors four text views. Each instance handles only its own mode. The
 * three-argument constructor picks mode 2, which falls into the player-state branch. Each branch
 * casts its parameter without checking, so a value of another type throws ClassCastException.
 */
package app.swipe2

import android.widget.LinearLayout
import android.widget.TextView
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.api.model.ZinMusic
import app.ui.binding.BlockableSwipeItemBinding
import rating.cache.UserRating
import playback.ActiveTrackState
import qualarel.com.zumbacommons.audio.players.PlayerState
import rating.bindRatingFooter
import tracks.TrackItem
import views.hide
import viewutils.resolveColor

internal class TrackViewUpdater(
    @JvmField val holder: BindableSwipeletViewHolder,
    @JvmField val binding: BlockableSwipeItemBinding,
    @JvmField val trackItem: TrackItem,
    @JvmField val mode: Int,
) : (Any?) -> Unit {

    constructor(holder: BindableSwipeletViewHolder, trackItem: TrackItem, binding: BlockableSwipeItemBinding) :
        this(holder, binding, trackItem, 2)

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val userRating = param as UserRating
                val musicItem = trackItem.musicItem
                if (musicItem is ZinMusic) {
                    // Only ZinMusic items bind the footer, showing the item's rating beside the
                    // user's rating; any other item type hides the footer.
                    bindRatingFooter(binding.content.ratingFooter, musicItem.rating, userRating.rating, true)
                } else {
                    (binding.content.ratingFooter.root as LinearLayout).hide()
                }
            }
            1 -> {
                val pair = param as Pair<*, *>
                // The progress fraction is scaled by 100 below and truncated, so 0.42 gives 42 and
                // 0.999 gives 99.
                val progress = (pair.first as Number).toFloat()
                val playingTrackId = pair.second as String?
                val songProgress = binding.content.songProgress
                val trackId = trackItem.trackId()
                // Only the row of the track that is currently playing shows progress.
                songProgress.progress = if (trackId == playingTrackId) (progress * 100.0F).toInt() else 0
            }
            else -> {
                val playerState = param as PlayerState
                val trackId = trackItem.trackId()
                val content = binding.content
                val highlightColor = resolveColor(holder, 2131099673)
                val titleColor = resolveColor(holder, 2131100475)
                val subtitleColor = resolveColor(holder, 2131100482)
                val tertiaryColor = resolveColor(holder, 2131100484)
                // Only an ActiveTrackState for this row's track id counts as current; any other
                // state restores the normal colors, so rows that stop playing lose the highlight.
                val isCurrentTrack = playerState is ActiveTrackState &&
                    (playerState.track as AudioTrack).id == trackId
                (content.rating.trackName as TextView).setTextColor(if (isCurrentTrack) highlightColor else titleColor)
                content.footer.setTextColor(if (isCurrentTrack) highlightColor else subtitleColor)
                content.title.setTextColor(if (isCurrentTrack) highlightColor else subtitleColor)
                content.subtitle.setTextColor(if (isCurrentTrack) highlightColor else tertiaryColor)
            }
        }
    }
}
