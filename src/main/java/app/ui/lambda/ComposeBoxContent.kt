/*
 * Lays out content at a minimum size chosen by index. With 0 it is centered in a Box at least
 * boxSize dp wide, and with 1 it goes in a Row at least boxSize dp tall. Any other index renders
 * the Row form under the labelLarge text style.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
class ComposeBoxContent(
    @JvmField val boxSize: Float,
    @JvmField val content: ComposableLambda,
    @JvmField val index: Int
) {

    /**
     * Defaults index to 0, which gives the centered Box form.
     */
    constructor(boxSize: Float, content: ComposableLambda) : this(boxSize, content, 0)

    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1, negatives included, takes the else branch. For example,
        // index 2 with boxSize 40f gives a Row at least 40.dp tall with labelLarge text.
        when (index) {
            // Dp.Unspecified leaves the height minimum unset, so only the width minimum is raised.
            0 -> Box(Modifier.defaultMinSize(boxSize.dp, Dp.Unspecified), contentAlignment = Alignment.Center) {
                (content as @Composable () -> Unit)()
            }
            // Unlike branch 0, content gets the row scope as its receiver.
            1 -> Row(
                Modifier.defaultMinSize(Dp.Unspecified, boxSize.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                (content as @Composable RowScope.() -> Unit)(this)
            }
            else -> ProvideTextStyle(MaterialTheme.typography.labelLarge) { ComposeBoxContent(boxSize, content, 1)() }
        }
    }
}
