package app.account

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors
import app.ui.ActionButton
import java.util.Locale

/**
 * Build the user row label.
 *
 * Renders the formatted label and count in upper case, followed by the
 * action button when it is enabled.
 */
@Composable
fun UserLabelRow(
    label: String?,
    count: Long?,
    showDivider: Boolean,
    content: () -> Unit
) {
    // A null label becomes empty and a null count becomes 0, so null and null render the format
    // with "" and "0".
    Text(
        text = String.format(stringResource(R.string.settings_count_format), label ?: "", (count ?: 0).toString())
            .uppercase(Locale.getDefault()),
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 8.dp,
            bottom = 0.dp,
        ),
        color = AppColors.label,
    )

    // The action button is drawn only when showDivider is true.
    if (showDivider) {
        ActionButton(content)
    }
}
