package app.player.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search2.CompletedState
import app.search2.FailedResult
import app.search2.InProgressState
import app.search2.PlaylistState
import com.qualarel.zumba.R

/**
 * The playlist-creation banner. While the playlist is being built it shows the progress; once
 * created, a tap opens the playlist through [minimizeCallback] with its id. A finished (created or
 * failed) state can be dismissed with the close button, which hands the state to [closeCallback].
 */
@Composable
fun MiniPlayer(
    minimizeCallback: (Long) -> Unit,
    closeCallback: (PlaylistState) -> Unit,
    progress: PlaylistState
) {
    val openModifier = if (progress is CompletedState) {
        Modifier.clickable { minimizeCallback(progress.createdPlaylistId) }
    } else {
        Modifier
    }
    Row(
        modifier = Modifier.fillMaxWidth().then(openModifier).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (progress) {
            is InProgressState -> LinearProgressIndicator(
                progress = { progress.percent.coerceIn(0, 100) / 100f },
                modifier = Modifier.weight(1f)
            )
            is CompletedState -> Text(stringResource(R.string.playlist_created), Modifier.weight(1f))
            is FailedResult -> Text(stringResource(R.string.create_playlist_error), Modifier.weight(1f))
            else -> Spacer(Modifier.weight(1f))
        }
        if (progress.terminal) {
            IconButton(onClick = { closeCallback(progress) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
