/*
 * Lays out a full-width, vertically centred row holding one icon button; a tap only calls
 * onBackClick, so the caller decides what going back means.
 */
package app.dravomex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R

/** The top bar of a category landing screen: a back button that runs onBackClick. */
@Composable
fun BaseLandingTopBar(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            // The arrow is drawn from a drawable resource, and the icon has no content description
            // of its own.
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
    }
}
