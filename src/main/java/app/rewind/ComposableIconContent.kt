package app.rewind

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R

/**
 * Stateless composable content shared through INSTANCE. It draws one image from a drawable
 * resource, with a modifier built from the value 24.
 */
object ComposableIconContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.feedback_content_lambda_drawable), null, Modifier.size(24.dp))
    }

    // A composable lambda compiles to a (Composer, Int) function, so the call is forwarded to it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
