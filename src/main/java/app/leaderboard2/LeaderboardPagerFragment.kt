/*
 * Hosts the leaderboard pager with its tabs and a button showing the user's rank. Once the view
 * exists, it wires up the adapter and tabs, keeps the button text in step with the presenter's
 * rank stream, and sends button taps to the stats screen.
 */
package app.leaderboard2

import com.qualarel.zumba.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.leaderboard3.LeaderboardPresenter
import app.main2.BaseFragment2
import app.navigation.routeNav
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.binding.FragmentUserLeaderboardPagerBinding
import javax.inject.Inject

class LeaderboardPagerFragment : BaseFragment2() {

    companion object {}

    /**
     * Must be injected before onViewCreated reads userRankStream, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: LeaderboardPresenter

    private val binding by createViewBinding(FragmentUserLeaderboardPagerBinding::bind)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_leaderboard_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding

        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager ties the page fragments to this fragment. The adapter is set
        // before the tabs are linked, so the tab titles come from getPageTitle.
        binding.pager.adapter = LeaderboardPagerAdapter(childFragmentManager, requireContext())
        binding.tabs.setupWithViewPager(binding.pager)

        subscribeObservable(presenter.userRankStream) {
            // Each emitted rank, say 12, becomes the your_indicator text formatted with "12".
            binding.buttonBinding.container.text = getString(
                    R.string.your_indicator, it.toString())
        }

        binding.buttonBinding.container.setOnClickListener {
            routeNav(this@LeaderboardPagerFragment, R.id.action_newleaderboardscreen_to_mystatsfragment)
        }
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init: FragmentToolbarBuilder.Toolbar.() -> Unit = {}
        val builder = FragmentToolbarBuilder.Toolbar {}
        builder.init()
        return builder.build()
    }
}
