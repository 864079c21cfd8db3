package app.player.state

// Nothing in the tree constructs or names DismissibleComposeView: the whole file stays out of the build, verbatim.

import android.content.Context
import androidx.compose.runtime.Composable
import app.theme.AppTheme

class DismissibleComposeView(context: Context) : BaseOverlayView(context) {
    /**
     * This must be assigned before its first read, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDismissed: () -> Unit

    @Composable
    override fun Content() {
        AppTheme.ProvideTheme {
            GlobalBannerOverlayContent(
                notification = null,
                dismissedListener = GlobalBannerOverlayContentLambda(this@DismissibleComposeView, 0)
            )
        }
    }
}
