/*
 * Shows leaderboard data. The layout is inflated in onCreateView, and once the view exists it
 * subscribes to two streams of the injected presenter, so the presenter must be injected before
 * onViewCreated runs. Each PlayAgainItem changes the visibility of the root view through
 * UiHelpers, then fills the all-time-best section through ChallengeAttemptBinder, whose play-again
 * action calls back into that item. Each challengeStream value becomes the chart's data.
 */
package leaderboard.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.challenge.ChallengeAttemptBinder
import app.common.createViewBinding
import app.leaderboard3.LeaderboardPresenter
import app.main2.BaseFragment2
import app.ui.challenge.PlayAgainItem
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentLeaderboardGraphBinding
import javax.inject.Inject

class LeaderboardGraphFragment : BaseFragment2() {

    /**
     * Resolved from the existing view; onCreateView binds a separate instance only to return its
     * root.
     */
    private val binding by createViewBinding(FragmentLeaderboardGraphBinding::bind)

    @Inject
    lateinit var presenter: LeaderboardPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLeaderboardGraphBinding.bind(inflater.inflate(R.layout.fragment_leaderboard_graph, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeObservable(presenter.leaderboardStream) { event: PlayAgainItem ->
            UiHelpers.setVisible(binding.root, 3, false)
            ChallengeAttemptBinder(binding.leaderboardAllTimeBest,
                    event.bestAttempts,
                    event.videoName,
                    event::onPlayAgainClick).bind()
        }
        subscribeObservable(presenter.challengeStream) {
            binding.chart.data = it
            // The chart is redrawn after its data is replaced.
            binding.chart.invalidate()
        }
    }

    /**
     * The body is empty, so no top inset is applied to this fragment's view.
     */
    override fun applyTopInsets(view: View) {
    }

    companion object
}
