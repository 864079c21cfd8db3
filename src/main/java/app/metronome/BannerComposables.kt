/*
 * Builds a one-line error banner: a full-width row holding a 16 dp error icon followed by a
 * message string resource, vertically centred with 16 dp by 12 dp padding. `visibilityContent`
 * puts that row inside a Card with 16 dp outer padding, in a form that can be passed as
 * AnimatedVisibility content.
 */
package app.metronome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R
import app.theme.LocalTypography
import app.util2.UiUtils
import androidx.compose.material3.Card

/**
 * The ColumnScope receiver matches the type of Card's content slot, so this lambda can be handed
 * to Card directly.
 */
val bannerContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.Companion.size(16.dp)
        )
        UiUtils.ColumnSpacer(4f)
        Text(
            text = stringResource(R.string.music_player_time_unavailable),
            style = LocalTypography.current.body3Regular
        )
    }
}

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed as animated content; the scope
 * itself is not used.
 */
val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Card(Modifier.padding(16.dp), content = bannerContent)
}
