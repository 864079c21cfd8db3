package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The rounded action button shown over a story page, labelled with the string [textResId]. */
@Composable
fun StoryButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    textResId: Int
) {
    Button(onClick = onClick, enabled = enabled, modifier = modifier) {
        Text(stringResource(textResId))
    }
}
