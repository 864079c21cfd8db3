/*
 * Pairs a shape with a fill color that can change without rebuilding the path.
 */
package pose

import android.graphics.Path
import androidx.annotation.ColorInt

class ColoredPath(
    val path: Path,
    @ColorInt var color: Int,
)
