package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import choreo.challenge.view.ChoreoChallengeCardFragment
import choreo.challenge.view.ChoreoChallengeDontShowAgainFragment
import com.qualarel.zumba.R

/**
 * Pages of the choreo challenge intro: one card per step of [PAGES], then the "don't show again"
 * card. behavior is passed on to FragmentStatePagerAdapter (1 resumes only the current page).
 */
class IntroPagesAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    override fun getItem(position: Int): Fragment {
        if (position == PAGES.size) return ChoreoChallengeDontShowAgainFragment()
        val page = PAGES[position]
        return ChoreoChallengeCardFragment().apply {
            arguments = bundleOf(
                "extra_title" to page.title,
                "extra_body" to page.body,
                "extra_image" to page.image,
            )
        }
    }

    override fun getCount(): Int = PAGES.size + 1

    /** One intro card: string resources for its title and body, a drawable for its image. */
    class Page(val title: Int, val body: Int, val image: Int)

    companion object {
        val PAGES = listOf(
            Page(
                R.string.choreo_challenge_intro_setup_title,
                R.string.choreo_challenge_intro_setup_body,
                R.drawable.choreo_challenge_intro_setup,
            ),
            Page(
                R.string.choreo_challenge_intro_position_title,
                R.string.choreo_challenge_intro_position_body,
                R.drawable.choreo_challenge_intro_position,
            ),
            Page(
                R.string.choreo_challenge_intro_score_title,
                R.string.choreo_challenge_intro_score_body,
                R.drawable.choreo_challenge_intro_score,
            ),
        )
    }
}
