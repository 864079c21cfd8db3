/*
 * A one-argument callback runs one of several reactions on a landing fragment, chosen by the
 * action code fixed at construction. Action 0 shows an error snackbar for a Throwable on the
 * fragment's coordinator layout. Action 1 reports a screen view for a Category and then navigates
 * with a SwitchedFunction0 built from that category. Actions 2 and 3 navigate to the fragment's
 * favorite and retry actions. Any other code navigates through navigateSecondary with the
 * category-click action. The callback always returns Unit.
 */
package app.dravomex

import app.analytics2.AnalyticsAction
import app.db.SwitchedFunction0
import app.dispatch5.DispatchHolder
import app.ui3.UiViewHelpers as UiHelpers
import com.meldetor.shared.api.model.Category
import java.net.UnknownHostException

class FragmentActionHandler(
    val fragment: BaseLandingFragment,
    val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.action) {
            0 ->
                fragment.getCoordinatorLayout().let { view ->
                    (value as Throwable).let {
                        // An UnknownHostException is dropped without a snackbar; every other
                        // Throwable is shown.
                        if (it !is UnknownHostException) {
                            UiHelpers.makeErrorSnackbar(
                                view,
                                it,
                            ).show()
                        }
                    }
                }

            1 -> {
                (value as Category).let {
                    // The screen is reported before navigation starts. Video categories count as
                    // VIDEOS_CATEGORIES and all others as MUSIC_CATEGORIES.
                    fragment.analytics.sendScreen(
                        DispatchHolder(
                            fragment.requireActivity(),
                            if (it.isVideoCategory) {
                                AnalyticsAction.VIDEOS_CATEGORIES
                            } else {
                                AnalyticsAction.MUSIC_CATEGORIES
                            },
                        ),
                    )
                    fragment.getNavController().navigate(
                        SwitchedFunction0(
                            it,
                            10,
                        ),
                    )
                }
            }

            2 ->
                fragment.getOnFavoriteClick().let { navigateAction ->
                    fragment.getNavController().navigate(navigateAction)
                }

            3 ->
                fragment.getOnRetry().let { navigateAction ->
                    fragment.getNavController().navigate(navigateAction)
                }

            else -> fragment.getOnCategoryClick().let { navigateAction ->
                fragment.getNavController().navigateSecondary(navigateAction)
            }
        }
    }
}
