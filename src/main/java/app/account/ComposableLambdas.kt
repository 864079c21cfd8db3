/*
 * Keeps two composable lambdas in a singleton object, so callers share one instance of each
 * instead of building new lambdas.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object ComposableLambdas {
    /**
     * Fills all the space the parent allows and passes no content description, so accessibility
     * services treat the drawable as decorative.
     */
    val icon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(com.qualarel.zumba.R.drawable.composable_lambdas_drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    // Content of a Button: a single text label.
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(com.qualarel.zumba.R.string.continue_button))
    }
}
