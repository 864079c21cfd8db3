package app.effects

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R

/**
 * A stateless singleton, so callers reuse INSTANCE instead of creating new objects.
 */
object IconContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_content_drawable), null, Modifier.size(18.dp))
    }

    // A composable lambda compiles to a (Composer, Int) function, so the call is forwarded to it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
