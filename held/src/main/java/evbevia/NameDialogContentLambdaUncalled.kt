/*
 * Returns a composable content lambda that shows the name dialog while the state marks it visible,
 * and fades and shrinks it vertically when it is hidden.
 */
package evbevia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.NameValdeDexDialog

internal fun NameDialogLambda(
    state: NameValdeDexState,
    onNameChanged: (String) -> Unit,
): @Composable (PaddingValues) -> Unit = {
    AnimatedVisibility(
        visible = state.isNameDialogVisible,
        exit = fadeOut() + shrinkVertically(),
    ) {
        NameValdeDexDialog(state, onNameChanged)
    }
}
