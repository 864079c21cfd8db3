/*
 * Drives a progress bar inside an inflated layout so that it lines up with the points of a tempo
 * chart. Callers either write a raw percentage through setProgress or pass a part count and a 0..1
 * fraction to setSegmentProgress, which remaps the fraction before writing an integer percentage
 * to secondBar. The binding is inflated and attached to this view on first use.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualarel.zumba.databinding.BpmChartProgressBinding as ProgressPairBinding

class BpmChartProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { createBinding() }

    // Maps progress through equal song parts onto chart points that are 1 / (segments - 1) apart.
    fun setSegmentProgress(segments: Int, progress: Float) {
        // Zero parts clears the bar. One or two parts map the fraction straight to a percentage,
        // which also keeps lastSegment from being zero in the division below.
        val numSegments = when {
            segments == 0 -> {
                binding.secondBar.progress = 0
                return
            }
            segments <= 2 -> {
                binding.secondBar.progress = (progress * 100).toInt()
                return
            }
            else -> segments
        }

        val lastSegment = numSegments - 1

        val pointSpacing = 1.0f / lastSegment

        val offset = pointSpacing / 2.0f

        val segmentSize = 1.0f / numSegments

        val segment = (numSegments * progress).toInt()

        // With 4 parts the spacing is 1/3 and the offset 1/6. Progress 0.1 is in part 0 and gives
        // 0.05, so 5. Progress 0.5 is in part 2 and gives 0 + 1/3 + 1/6 = 0.5, so 50. Progress 0.9
        // is in the last part and gives (0.9 - 0.75) / 2 + 2/3 + 1/6 ≈ 0.908, so 90.
        val chartProgress = if (segment == 0) {
            progress / 2
        } else {
            val segmentProgress = if (segment == lastSegment) (progress - segmentSize * segment) / 2 else progress - segmentSize * segment
            segmentProgress + ((segment - 1) * pointSpacing + offset)
        }

        binding.secondBar.progress = (chartProgress * 100).toInt()
    }

    fun setProgress(progress: Int) {
        binding.secondBar.progress = progress
    }

    private fun createBinding(): ProgressPairBinding {
        return ProgressPairBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
