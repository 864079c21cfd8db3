package app.main

import app.player.support.PictureInPictureHelper
import app.player.support.ProviderFactory
import app.ui3.setVisibilityOrHide
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity

// Constructor and cases of NavigationBackCallback that no caller selects, moved verbatim.
private class NavigationBackCallbackUncalledShell(val id: Int, val owner: Any) {
    /**
     * Builds the callback case that hands back presses to the helper.
     */
    constructor(helper: PictureInPictureHelper) : this(5, helper)

    fun handleOnBackPressed() {
        when (id) {
            2 -> (owner as S3.p_2).d()
            5 -> (owner as PictureInPictureHelper).handleBack(
                ProviderFactory(0),
                ProviderFactory(1)
            )

            9 -> {
                val sollaRoActivity = owner as SollaRoActivity
                sollaRoActivity.binding.sollaRoOverlay.setVisibilityOrHide(2, false)
                // Disabling after hiding the overlay sends the next back press to the next
                // callback.
                sollaRoActivity.backCallback.isEnabled = false
            }
        }
    }
}
