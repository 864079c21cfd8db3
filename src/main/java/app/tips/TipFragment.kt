/*
 * Base screen for a single tip: subclasses supply the title, description and video URI, and
 * onViewCreated wires them into the fragment_tip views together with an ExoPlayer. The player is
 * created lazily on first access to player and released in onDestroyView, so each view lifetime
 * has its own instance. The layout used and whether the clip loops depend on whether the subclass
 * is EndTutorialTip.
 */
package app.tips

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.R
import app.main2.BaseFragment2
import app.ui.binding.FragmentTipBinding
import app.common.createViewBinding
import app.ui3.UiViewHelpers as UiHelpers
import app.util.FragmentUtils
import app.exoplayer.ExoPlayers
import playback.listeners.BasePlayerListener
import playback.listeners.PlayerEventsLogger
import androidx.media3.exoplayer.ExoPlayer

abstract class TipFragment : BaseFragment2() {
    private var playerInstance: ExoPlayer? = null
    val player: ExoPlayer
        get() = playerInstance ?: ExoPlayers.newPlayer(requireContext()).also { playerInstance = it }
    private val binding: FragmentTipBinding by createViewBinding(TipBindingFunction.BINDER)

    abstract val title: String
    abstract val description: String
    abstract val videoUri: Uri
    
    open fun shouldAutoPlay(): Boolean {
        // Returns true only for AddBreakTip instances, so a subclass that does not override this,
        // such as EndTutorialTip, starts paused.
        return this is AddBreakTip
    }

    override final val isPlayerFragment: Boolean
        get() = true
    
    override final fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tip, container, false)
    }

    /**
     * Releases the player, if one was created, so that a recreated view gets a new one.
     */
    override final fun onDestroyView() {
        playerInstance?.release()
        playerInstance = null
        super.onDestroyView()
    }

    override final fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tipBinding = binding
        super.onViewCreated(view, savedInstanceState)
        (player as ExoPlayer).playWhenReady = shouldAutoPlay()

        val playerEventsLogger: BasePlayerListener = PlayerEventsLogger(player, "TIPS", null)
        // True for every tip except EndTutorialTip; this one flag selects the visible container,
        // the PlayerView and the repeat mode together, so those three always agree.
        val isTopOverlayNeeded = this@TipFragment !is EndTutorialTip
        tipBinding.videoContainer.isVisible = isTopOverlayNeeded
        tipBinding.videoContainerFull.isVisible = !isTopOverlayNeeded

        tipBinding.itemTipsDescription.text = description
        tipBinding.itemTipsTitle.text = title
        UiHelpers.setVisibilityOrHide(tipBinding.itemTipsBadgeNew, 2, false)
        (player as ExoPlayer).setMediaSource(ExoPlayers.progressiveSource(requireContext(), videoUri))
        (player as ExoPlayer).repeatMode = if (isTopOverlayNeeded) 1 else 0
        (player as ExoPlayer).prepare()
        if (isTopOverlayNeeded) {
            tipBinding.itemTipsVideo.player = player
        } else {
            tipBinding.itemTipsVideoFull.player = player
        }
        // The badge's visibility then follows isSettingVisible from each tracks event reported by
        // the logger.
        subscribeObservable(FragmentUtils.asObservable(playerEventsLogger.tracksEvents), { internalState: PlayerEventsLogger.InternalState ->
            tipBinding.itemTipsBadgeNew.isVisible = internalState.isSettingVisible
        })
    }
}
