/*
 * Draws a star outline whose interior fills from the left in proportion to fillProgress. The star
 * is defined in a 74 by 71 box and rebuilt at the view's scale in onLayout, while onMeasure forces
 * the width to keep that proportion. onDraw paints the background star, then a rectangle that
 * SRC_ATOP clips to the star's pixels, then the outline on top. Colors, progress and stroke width
 * come from theme attributes at construction and can be reset through the properties.
 */
package pose

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import androidx.annotation.ColorInt
import ui.R
import dimens.dpToPx

class ProgressIconView constructor(
    context: Context,
) : View(context, null, 0) {

    @Suppress("PrivatePropertyName")
    private val baseWidth = 74F

    @Suppress("PrivatePropertyName")
    private val baseHeight = 71F
    private val bgPaint: Paint
    private val strokePaint: Paint
    private val fillPaint: Paint
    private val path = Path()
    private var scaleX = 1F
    private var scaleY = 1F

    /**
     * Fraction of the inner width to fill, read by onDraw as 0 to 1; setting it triggers a redraw.
     */
    var fillProgress: Float = 1F
        set(value) {
            field = value
            invalidate()
        }


    /**
     * These setters also update their Paint, so they must run only after the paints exist; the
     * property initializers store the field directly and skip the setter.
     */
    @ColorInt
    var bgColor: Int = 0
        set(value) {
            field = value
            bgPaint.color = value
        }

    @ColorInt
    var fillColor: Int = Color.WHITE
        set(value) {
            field = value
            fillPaint.color = value
        }

    @ColorInt
    var strokeColor: Int = Color.WHITE
        set(value) {
            field = value
            strokePaint.color = value
        }

    var strokeWidth: Float = dpToPx(1, resources)
        set(value) {
            field = value
            strokePaint.strokeWidth = value
        }

    init {
        bgPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.BLACK
            style = Paint.Style.FILL
        }

        strokePaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.WHITE
            style = Paint.Style.STROKE
        }

        fillPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.WHITE
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }

        // A software layer gives the view its own pixel buffer, so SRC_ATOP in fillPaint
        // composites against the star drawn just before, not against whatever lies behind the
        // view.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // The styleable entries are read by index: 0 background, 1 fill, 2 progress, 3 stroke
        // color, 4 stroke width. Each assignment goes through a setter that updates its Paint,
        // which is why this runs after the paints are built.
        val attributes = context.theme.obtainStyledAttributes(null, R.styleable.ProgressIconView, 0, 0)
        try {
            bgColor = attributes.getColor(0, Color.BLACK)
            fillColor = attributes.getColor(1, Color.WHITE)
            strokeColor = attributes.getColor(3, Color.WHITE)

            fillProgress = attributes.getFloat(2, 1F)

            strokeWidth = attributes.getDimensionPixelSize(
                4,
                dpToPx(1, attributes.resources).toInt()
            ).toFloat()
        } finally {
            // recycle sits in finally, so the typed array is returned even if a read throws.
            attributes.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The scale must be set before the path is built, since relativeLineTo multiplies by it.
        // Example: a 148 by 142 view gives scale 2, so the first point (36.6, 56.8) becomes (73.2,
        // 113.6).
        scaleX = width / baseWidth
        scaleY = height / baseHeight

        path.reset()
        path.moveTo(36.6F * scaleX, 56.8F * scaleY)
        path.lineTo(15F * scaleX, 68.17F * scaleY)
        // Relative steps are in base units too; relativeLineTo scales them by the same factors as
        // the absolute points.
        relativeLineTo(4.109F, -24.086F)
        path.lineTo(1.79F * scaleX, 27.028F * scaleY)
        relativeLineTo(24.053F, -3.514F)
        path.lineTo(36.6F * scaleX, 1.6F * scaleY)
        relativeLineTo(10.757F, 21.914F)
        relativeLineTo(24.052F, 3.514F)
        relativeLineTo(-17.404F, 17.058F)
        relativeLineTo(4.108F, 24.086F)
        path.close()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is forced to height * 74 / 71 exactly, so a height of 142 yields a width of
        // 148 and the star keeps its proportions; the incoming width spec is ignored.
        val centerHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec)
        val centerWidthMeasureSpec = (centerHeightMeasureSpec * (baseWidth / baseHeight)).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(centerWidthMeasureSpec, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, bgPaint)

        // (canvas.width * fillProgress) / canvas.width reduces to fillProgress, so the fill spans
        // from strokeWidth to strokeWidth plus that fraction of the inner width. Example: width
        // 148, stroke 3 and progress 0.5 give 3 + 142 * 0.5 = 74; progress 1 reaches 145.
        val fillWidth = strokeWidth +
            (canvas.width - strokeWidth - strokeWidth) * (canvas.width * fillProgress) / canvas.width

        canvas.drawRect(
            strokeWidth,
            0F,
            fillWidth,
            canvas.height.toFloat(),
            fillPaint
        )
        // The outline is drawn last so it sits over both the background and the fill.
        canvas.drawPath(path, strokePaint)
    }

    /**
     * Adds a line relative to the current point, scaling the base-unit offsets by scaleX and
     * scaleY.
     */
    fun relativeLineTo(x: Float, y: Float) {
        return path.rLineTo(x * scaleX, y * scaleY)
    }
}
