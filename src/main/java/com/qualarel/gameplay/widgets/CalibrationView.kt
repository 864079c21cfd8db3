/*
 * Draws the detected person's calibration state: a small skeleton figure in the top-right corner
 * whose part groups are coloured from the set of joints found. On each draw it keeps the joints
 * whose score is at least 0.5 and whose view position lies inside a frame inset from the view
 * edges. It hands that set to BodyPartDrawable once per group. When every joint in jointGroups
 * qualifies, it marks each one with two circles and sets areAllBodyPartsDetected.
 */
package com.qualarel.gameplay.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import com.qualarel.inference.model.BodyPart
import com.qualarel.inference.model.KeyPoint
import dimens.dpToPx
import dimens.floatDpToPx
import pose.BodyPartDrawable
import pose.BodyPartGroup
import pose.PoseOverlayView

class CalibrationView(
    context: Context,
    attrs: AttributeSet?
) : PoseOverlayView(context, attrs, 0) {

    /**
     * Fractions of the view size cut from each edge to form the calibration frame.
     */
    private val topMarginRatio = 0.08
    private val bottomMarginRatio = 0.05
    private val horizontalMarginRatio = 0.10
    private val boundsRect = Rect()

    private val rightMarginPx = dpToPx(24, resources).toInt()
    private val topMarginPx = dpToPx(28, resources).toInt()

    private val skeletonDrawable = BodyPartDrawable(resources)
    private val skeletonBounds = Rect()

    /**
     * Recomputed on each draw that has a person; while person is null it keeps its last value.
     */
    var areAllBodyPartsDetected: Boolean = false
        private set

    private val innerPaint = Paint().apply {
        color = Color.parseColor("#1FD546")
        strokeWidth = floatDpToPx(10f, resources)
    }

    private val outerPaint = Paint().apply {
        color = Color.parseColor("#8082DC4B")
        strokeWidth = floatDpToPx(20f, resources)
    }

    init {
        modelImageSize = Size(0,0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn or updated until the view has a size.
        if (width == 0 || height == 0) return

        person?.let { person ->
            val included = mutableMapOf<BodyPart, KeyPoint >()

            for (connection in skeletonDrawable.jointGroups) {
                // getValue throws NoSuchElementException if the person's map lacks a joint from
                // jointGroups.
                var isConfident = person.bodyPartsMap.getValue(connection).score >= 0.5f
                val point = person.bodyPartsMap.getValue(connection)
                // For a 1000x2000 view the frame is left 100, top 160, right 900, bottom 1900.
                val left = (width*horizontalMarginRatio).toInt()
                val top = (height*topMarginRatio).toInt()
                val bottom = (height*bottomMarginRatio).toInt()
                boundsRect.set(
                    left,
                    top,
                    width-left,
                    height-bottom
                )
                // The containment test uses the point as converted by toViewPoint, not its raw
                // coordinates.
                val viewPoint = point.toViewPoint()
                isConfident = isConfident &&
                        boundsRect.contains(viewPoint.x.toInt(), viewPoint.y.toInt())

                // Only confident parts inside the calibration frame count as detected
                if (isConfident) {
                    included[connection] = person.bodyPartsMap.getValue(connection)
                }
            }

            // Each call gets the full detected set together with one group's parts, so the
            // drawable colours per group.
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.headParts, BodyPartGroup.HEAD)
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.rightUpperLimbParts, BodyPartGroup.LEFT_ARM)
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.leftUpperLimbParts, BodyPartGroup.RIGHT_ARM)
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.shoulderParts, BodyPartGroup.TORSO)
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.rightLowerLimbParts, BodyPartGroup.LEFT_LEG)
            skeletonDrawable.setPartColor(included.keys, skeletonDrawable.leftLowerLimbParts, BodyPartGroup.RIGHT_LEG)


            // Anchors the figure rightMarginPx from the right edge and topMarginPx from the top,
            // at the drawable's own width and height.
            skeletonBounds.set(
                width - skeletonDrawable.drawableWidth - rightMarginPx,
                topMarginPx,
                width - rightMarginPx,
                topMarginPx + skeletonDrawable.drawableHeight
            )
            skeletonDrawable.bounds = skeletonBounds
            skeletonDrawable.draw(canvas)

            // Markers are drawn and the flag set only when every joint in jointGroups passed; a
            // single missing joint clears the flag and draws no markers.
            if (included.keys.containsAll(skeletonDrawable.jointGroups)) {
                val points = person.keyPoints.filter { it.part in skeletonDrawable.jointGroups }
                for (point in points) {
                    // These radii are raw pixels, unlike the dp-based stroke widths of the paints.
                    val pointRadius = 20f
                    val pointRadiusInner = 10f
                    val viewPoint = point.toViewPoint()
                    canvas.drawCircle(viewPoint.x, viewPoint.y, pointRadius, outerPaint)
                    canvas.drawCircle(viewPoint.x, viewPoint.y, pointRadiusInner, innerPaint)
                }
                areAllBodyPartsDetected = true
            }
            else areAllBodyPartsDetected = false
        }

    }
}
