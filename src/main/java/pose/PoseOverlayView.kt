/*
 * Base view for drawing a detected person over a camera preview. It measures itself to the
 * preview's aspect ratio within the space offered, then derives per-axis ratios that map
 * model-image coordinates to view pixels. setImageSize must run before the first measure, because
 * onMeasure reads the lateinit modelImageSize. Setting person triggers a redraw, and toViewPoint
 * scales a key point by ratioX and ratioY with no offset.
 */
package pose

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import com.qualarel.inference.model.KeyPoint
import com.qualarel.inference.model.Person

abstract class PoseOverlayView constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : View(context, attributeSet, defStyleAttr) {

    var person: Person? = null
        set(value) {
            field = value
            invalidate()
        }

    protected lateinit var modelImageSize: Size

    fun setImageSize(mlModelOutputImageSize: Size) {
        modelImageSize = mlModelOutputImageSize
        requestLayout()
    }

    /**
     * Zero means unknown, so effectivePreviewWidth falls back to the view's current width. Setting
     * this does not request layout, so a new value takes effect at the next measure.
     */
    var previewWidth = 0

    var previewHeight = 0

    private var measuredWidth = 0
    private var measuredHeight = 0

    var ratioX = 0.0f
    var ratioY = 0.0f

    fun toViewPoint(keyPoint: KeyPoint): PointF {
        return PointF(keyPoint.position.x * ratioX, keyPoint.position.y * ratioY)
    }

    /** [toViewPoint] called on the key point. */
    @JvmName("keyPointToViewPoint")
    fun KeyPoint.toViewPoint(): PointF = toViewPoint(this)

    private val effectivePreviewWidth: Int
        get() = if (previewWidth > 0) previewWidth else width

    private val effectivePreviewHeight: Int
        get() = if (previewHeight > 0) previewHeight else height

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // On the first pass, width and height are still 0 when no preview size is set, so the spec
        // size is used as is.
        if (effectivePreviewWidth == 0 || effectivePreviewHeight == 0) {
            measuredWidth = width
            measuredHeight = height
            setMeasuredDimension(width, height)
        } else {
            // Fits the preview ratio inside the spec using integer math. Example: spec 1080 by
            // 1920 with preview 480 by 640 gives 1920 * 480 / 640 = 1440, which is at least 1080,
            // so the view takes 1080 by 1080 * 640 / 480 = 1440.
            val scaledWidthNeeded = height * effectivePreviewWidth / effectivePreviewHeight
            if (scaledWidthNeeded >= width) {
                measuredWidth = width
                measuredHeight = width * effectivePreviewHeight / effectivePreviewWidth
            } else {
                measuredWidth = height * effectivePreviewWidth / effectivePreviewHeight
                measuredHeight = height
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)

        // With a 256 by 256 model image, that example gives ratioX 1080 / 256 ≈ 4.22 and ratioY
        // 1440 / 256 = 5.625.
        ratioX = measuredWidth.toFloat() / modelImageSize.width
        ratioY = measuredHeight.toFloat() / modelImageSize.height
    }
}
