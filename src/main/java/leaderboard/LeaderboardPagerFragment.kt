/*
 * Hosts the leaderboard pager for one challenge. newInstance stores the challenge id and an
 * after-gameplay flag as arguments. onViewCreated reads them back and hands them to
 * ChallengePagerAdapter, which passes them on to the page fragment. The layout is inflated in
 * onCreateView and bound through PagerBindingFunction.
 */
package leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main2.BaseFragment2
import app.common.createViewBinding
import com.qualarel.zumba.R
import app.args.argumentsBuilder
import app.args.argumentsOf
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

class LeaderboardPagerFragment : BaseFragment2() {

    /**
     * Built by PagerBindingFunction from the inflated layout, which throws if a required view is
     * missing.
     */
    private val binding by createViewBinding(PagerBindingFunction)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_all_users_leaderboard_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {

        super.onViewCreated(view, savedInstanceState)

        // The challenge id read below uses !!, so the fragment must be created through newInstance
        // or otherwise given a challenge_id argument.
        val isObnoRix = argumentsOf().getBoolean(AFTER_GAMEPLAY)

        // set pager adapter
        pager.adapter = ChallengePagerAdapter(childFragmentManager, requireContext(), argumentsOf().getString("challenge_id")!!,isObnoRix)

    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder = FragmentToolbarBuilder.create {
    }

    companion object {

        private val AFTER_GAMEPLAY: String = "is_after_gameplay"

        /**
         * These keys must match the ones onViewCreated reads; the builder's build returns the
         * fragment with the arguments set.
         */
        fun newInstance(challengeId: String,isObnoRix: Boolean): LeaderboardPagerFragment {
            return argumentsBuilder {
                putString("challenge_id", challengeId)
                putBoolean(AFTER_GAMEPLAY,isObnoRix)
            }.build()
        }
    }

}
