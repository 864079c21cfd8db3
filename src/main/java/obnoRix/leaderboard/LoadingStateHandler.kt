package obnoRix.leaderboard

import app.ui3.UiViewHelpers as UiHelpers
import databinding.FragmentAfterGameplayLeaderboardBinding

// 0 shows an error snackbar for a Throwable; anything else toggles the "no recent attempts" view for a Boolean.
public class LoadingStateHandler(
    private val binding: FragmentAfterGameplayLeaderboardBinding,
    private val variant: Int,
) : (Any?) -> Unit {
    /**
     * p1 must be a Throwable for variant 0 and a Boolean otherwise. The cast throws on any other
     * value.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val error = p1 as Throwable
                val snackbar = UiHelpers.makeErrorSnackbar(binding.root, error)
                snackbar.show()
            }
            else -> {
                val loading = p1 as Boolean
                val noRecentAttemptsView = binding.noRecentAttempts.root
                // The fragment feeds this flag from presenter.noRecentAttemptsVisible.
                UiHelpers.setVisibilityOrHide(noRecentAttemptsView, 2, loading)
            }
        }
    }
}
