/*
 * Hosts the mini player composable inside a classic view tree and feeds it progress through a
 * state flow, so each setProgress call triggers recomposition. The composable's minimize and close
 * callbacks go through PlayerActionFunction to the two public listener properties, which callers
 * replace.
 */
package app.player.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.search2.PlaylistState
import app.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

class MiniPlayerView(context: Context, initialProgress: PlaylistState) : BaseOverlayView(context) {
    private val progressState = MutableStateFlow(initialProgress)
    
    /**
     * The defaults are PlayerFunction kinds 0 and 1, which only return Unit, so clicks do nothing
     * until a listener is assigned.
     */
    var onCloseClickListener: ((PlaylistState) -> Unit) = PlayerFunction(0) as ((PlaylistState) -> Unit)
    var onOpenPlaylistListener: ((Long) -> Unit) = PlayerFunction(1) as ((Long) -> Unit)

    @Composable
    override fun Content() {
        AppTheme.ProvideTheme {
            MiniPlayer(
                minimizeCallback = PlayerActionFunction(this@MiniPlayerView, 0) as ((Long) -> Unit),
                closeCallback = PlayerActionFunction(this@MiniPlayerView, 1) as ((PlaylistState) -> Unit),
                progress = progressState.collectAsState().value
            )
        }
    }
    
    fun setProgress(progress: PlaylistState) {
        progressState.value = progress
    }
}
