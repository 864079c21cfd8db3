/*
 * Lays out the what's-new list as a fixed column inside a Scaffold: a headline, the offline
 * tutorial's title and description, and a close button held at the bottom. The only interaction is
 * that button, which calls onCloseClick.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.PaletteColors
import app.theme.Typography
import app.ui.buttons.StyledButton
import app.ui.layout.ColumnSpacer
import com.qualarel.zumba.R
import java.util.Locale

/**
 * The what's-new list (ListRoute, when the screen is not the AI playlists intro): the news of this
 * version, and a button that closes the screen ([onCloseClick]).
 */
@Composable
fun WhatsNewContent(onCloseClick: () -> Unit) {
    Scaffold(containerColor = PaletteColors.palette13) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 24.dp)) {
            ColumnSpacer(24)
            Text(stringResource(R.string.tips_whats_new_title), color = PaletteColors.textPrimary, style = Typography.headline)
            ColumnSpacer(20)
            Text(stringResource(R.string.tutorial_offline_title), color = PaletteColors.textPrimary, style = Typography.body1Bold)
            ColumnSpacer(4)
            Text(stringResource(R.string.tutorial_offline_description_whats_new), color = PaletteColors.textPrimary, style = Typography.body)
            // This empty weighted column takes all the height left over, which pushes the button
            // to the bottom edge.
            Column(Modifier.weight(1f)) {}
            // The label is upper-cased with the device's default locale, so its casing follows the
            // user's language rules.
            StyledButton(stringResource(R.string.onboarding_done).uppercase(Locale.getDefault()), onCloseClick)
        }
    }
}
