/*
 * Bottom sheet for one video with two actions, opening its challenge and opening its leaderboard,
 * each of which navigates and then dismisses the sheet. It reads the id and name from its
 * arguments, shows the name, and binds the buttons in onViewCreated. navigationController must be
 * assigned before either button is tapped.
 */
package ralnetix

import app.ui.DeferredAction
import app.common.createViewBinding
import app.main.NavigationState
import app.player.state.PlayerBottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualarel.zumba.R

/**
 * Uses the video id and name passed in arguments to navigate to challenge screens.
 */
class VideoChoreoChallengeSheet : PlayerBottomSheetFragment() {

    lateinit var navigationController: NavigationState

    private val binding by createViewBinding(BottomSheetBinder)
    /**
     * Read lazily on first use, after the arguments are set. A missing "video_id_extra" throws at
     * that point because of !!.
     */
    private val challengeId: String by lazy { requireArguments().getString("video_id_extra")!! }
    private val videoName: String by lazy { requireArguments().getString("video_name_extra")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the binding delegate later builds the
        // binding from this view through BottomSheetBinder.
        return layoutInflater.inflate(R.layout.bottom_sheet_video_choreo_challange, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        binding.videoNameText.text = videoName

        binding.challengeButton.setOnClickListener {
            // Navigates with the id and the name, then closes the sheet.
            navigationController.navigate(DeferredAction(12, challengeId, videoName))
            dismiss()
        }

        binding.leaderboardButton.setOnClickListener {
            // Passes a factory, so the leaderboard fragment is only created when navigation
            // invokes it.
            navigationController.navigate(ChallengeFragmentFactory(challengeId, 0))
            dismiss()
        }
    }

    companion object {
        /**
         * The full class name, usable as a tag when showing the sheet.
         */
        val TAG: String = VideoChoreoChallengeSheet::class.java.name
    }
}
