/*
 * Draws a human silhouette from six filled vector shapes (head, two arms, torso, two legs), each
 * in a good or bad color. The color marks whether the pose detector saw the key points for that
 * segment. The shapes are authored in a 52 by 144 box, and onBoundsChange scales fresh copies of
 * them into the drawable's bounds. draw paints them with one shared Paint whose color is switched
 * per shape. setPartColor is the only place colors change: it compares a caller's detected key
 * point set against a required list such as leftLowerLimbParts.
 */
package pose

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.qualarel.inference.model.BodyPart
import dimens.dpToPx as dimensionToPx
import dimens.dpToPx

/**
 * Each pair becomes one map entry through mapOf, keyed by segment.
 */
private typealias BodyPartToDrawable = Pair<BodySegment, ColoredPath>

class BodyPartDrawable(
    res: Resources,
) : Drawable() {
    // Required key point lists for setPartColor; a segment turns good only when every listed part
    // is present.
    val rightLowerLimbParts = listOf(BodyPart.RIGHT_ANKLE, BodyPart.RIGHT_KNEE)
    val leftLowerLimbParts = listOf(BodyPart.LEFT_ANKLE, BodyPart.LEFT_KNEE)

    val leftUpperLimbParts = listOf(
        BodyPart.LEFT_WRIST,
        BodyPart.LEFT_ELBOW,
        BodyPart.LEFT_SHOULDER
    )
    val rightUpperLimbParts = listOf(
        BodyPart.RIGHT_WRIST,
        BodyPart.RIGHT_ELBOW,
        BodyPart.RIGHT_SHOULDER
    )
    val shoulderParts = listOf(BodyPart.LEFT_SHOULDER, BodyPart.RIGHT_SHOULDER)
    val headParts = listOf(BodyPart.NOSE)

    // All listed joints in one ordered list. shoulderParts is not included, so each shoulder
    // enters only through its upper limb list and appears once.
    val jointGroups: List<BodyPart> = listOf(
        leftLowerLimbParts,
        rightLowerLimbParts,
        leftUpperLimbParts,
        rightUpperLimbParts,
        headParts
    ).flatten()

    // Width of the coordinate box the paths are written in; onBoundsChange divides the bounds
    // width by it to get the x scale.
    @Suppress("PrivatePropertyName")
    private val baseWidth = 52

    @Suppress("PrivatePropertyName")
    private val baseHeight = 144

    // The same 52 by 144 box converted to pixels and reported as the intrinsic size, so a host
    // that uses it keeps the paths' own proportions.
    private val intrinsicWidth = dpToPx(52, res).toInt()
    private val intrinsicHeight = dimensionToPx(144, res).toInt()

    // One Paint serves every shape: draw overwrites its color before each path, and setColorFilter
    // applies to all shapes at once.
    private val paint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL_AND_STROKE
        strokeCap = Paint.Cap.SQUARE
    }

    @ColorInt
    private val goodColor: Int = Color.parseColor("#54D848")

    @ColorInt
    private val badColor: Int = Color.parseColor("#DE2C4F")

    private val matrix = Matrix()

    // Every segment starts in badColor until setPartColor marks it good. mapOf keeps insertion
    // order, so draw paints the head, arms, torso, then legs. Later shapes cover earlier ones
    // where edges overlap, as the torso does the arms near x 10 and x 42.
    private val partPaths: Map<BodySegment, ColoredPath> = mapOf(
        BodyPartToDrawable(
            BodySegment.HEAD,
            ColoredPath(
                path = Path().apply {
                    // Head circle centered at (26.5, 14.5) with radius 14.5, filling y 0 to 29;
                    // the torso's shoulder curve begins at y 30.
                    addCircle(26.5F, 14.5F, 14.5F, Path.Direction.CW)
                },
                color = badColor
            )
        ),
        BodyPartToDrawable(
            BodySegment.LEFT_ARM,
            ColoredPath(
                path = Path().apply {
                    moveTo(10F, 55.905F)
                    lineTo(10F, 94F)

                    lineTo(5.6F, 94F)
                    cubicTo(2.507F, 94F, 0F, 91.493F, 0F, 88.4F)
                    lineTo(0F, 53.124F)

                    cubicTo(0F, 52.803F, 0.027F, 52.489F, 0.079F, 52.183F)
                    cubicTo(0.027F, 51.651F, 0F, 51.114F, 0F, 50.571F)

                    cubicTo(0F, 43.973F, 3.927F, 38.099F, 10.032F, 34.337F)
                    close()
                },
                color = badColor
            )
        ),
        BodyPartToDrawable(
            BodySegment.RIGHT_ARM,
            ColoredPath(
                path = Path().apply {
                    // Mirror of the left arm about x = 26: left x 10 pairs with right x 42, and
                    // 0.079 pairs with 51.921.
                    moveTo(42.081F, 34.406F)
                    cubicTo(48.122F, 38.173F, 52F, 44.013F, 52F, 50.571F)
                    cubicTo(52F, 51.114F, 51.973F, 51.651F, 51.921F, 52.183F)
                    cubicTo(51.973F, 52.489F, 52F, 52.803F, 52F, 53.124F)
                    lineTo(52F, 88.4F)
                    cubicTo(52F, 91.493F, 49.493F, 94F, 46.4F, 94F)
                    lineTo(42F, 94F)
                    lineTo(42F, 55.905F)
                    close()
                },
                color = badColor
            )
        ),
        BodyPartToDrawable(
            BodySegment.TORSO,
            ColoredPath(
                path = Path().apply {
                    moveTo(40.529F, 94.1F)
                    lineTo(11.471F, 94.1F)
                    lineTo(11.471F, 55.905F)
                    lineTo(9.941F, 55.905F)
                    lineTo(10.032F, 34.336F)
                    cubicTo(14.439F, 31.619F, 19.98F, 30F, 26F, 30F)
                    cubicTo(32.071F, 30F, 37.656F, 31.646F, 42.081F, 34.406F)
                    lineTo(42.059F, 55.905F)
                    lineTo(40.529F, 55.905F)
                    close()
                },
                color = badColor
            )
        ),
        BodyPartToDrawable(
            BodySegment.LEFT_LEG,
            ColoredPath(
                path = Path().apply {
                    // The legs end at y 143.894, just inside the 144 base height, so the scaled
                    // shapes stay within the bounds.
                    moveTo(24.963F, 94F)
                    lineTo(24.963F, 143.894F)
                    lineTo(18.367F, 143.894F)
                    cubicTo(15.34F, 143.894F, 12.861F, 141.488F, 12.77F, 138.462F)
                    lineTo(11.43F, 94F)
                    close()
                },
                color = badColor
            )
        ),
        BodyPartToDrawable(
            BodySegment.RIGHT_LEG,
            ColoredPath(
                path = Path().apply {
                    moveTo(26.467F, 94F)
                    lineTo(40.529F, 94F)
                    lineTo(38.715F, 138.522F)
                    cubicTo(38.593F, 141.523F, 36.124F, 143.894F, 33.12F, 143.894F)
                    lineTo(26.467F, 143.894F)
                    close()
                },
                color = badColor
            )
        )
    )

    // Untransformed copies of the paths above, in the 52x144 coordinate box.
    private val basePaths: Map<BodySegment, Path> = partPaths.mapValues { Path(it.value.path) }

    // Paints the shapes as last transformed by onBoundsChange; before any bounds change they sit
    // at their raw box coordinates.
    override fun draw(canvas: Canvas) {
        val count = canvas.saveCount
        for (coloredPath in partPaths.values) {
            paint.color = coloredPath.color
            canvas.drawPath(coloredPath.path, paint)
        }
        canvas.restoreToCount(count)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // invalidateSelf asks the host to redraw so the change becomes visible.
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    /** The drawable's own size in pixels (52 x 144 dp), as the calibration view places it. */
    val drawableWidth: Int get() = intrinsicWidth
    val drawableHeight: Int get() = intrinsicHeight

    // Scales x and y independently, so bounds not in the 52:144 proportion stretch the silhouette.
    // Example: bounds at left 10, top 20, 104 wide and 288 tall give scale 2 on both axes, so the
    // head center (26.5, 14.5) lands at (63, 49).
    override fun onBoundsChange(bounds: Rect) {
        val scaleX = bounds.width() / baseWidth.toFloat()
        val scaleY = bounds.height() / baseHeight.toFloat()

        val matrix = matrix
        matrix.reset()
        matrix.setScale(scaleX, scaleY)
        // Translating after scaling keeps the offset in pixels instead of multiplying it by the
        // scale.
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())

        // Each path is rebuilt from its untransformed copy in basePaths.
        basePaths.forEach { (segment, base) ->
            partPaths[segment]?.let { base.transform(matrix, it.path) }
        }
    }

    // Marks a segment good only when keyPointsSet contains every entry of bodyParts. An empty
    // bodyParts list always yields good, and a segment missing from the map is ignored. The new
    // color shows at the next draw, since this method does not invalidate. Example: keyPointsSet
    // {LEFT_ANKLE, LEFT_KNEE, NOSE} gives goodColor with leftLowerLimbParts but badColor with
    // leftUpperLimbParts.
    fun setPartColor(keyPointsSet: Set<BodyPart>, bodyParts: List<BodyPart>, bodyPart: BodySegment) {
        if (keyPointsSet.containsAll(bodyParts)) {
            partPaths[bodyPart]?.color = goodColor
        } else {
            partPaths[bodyPart]?.color = badColor
        }
    }
}
