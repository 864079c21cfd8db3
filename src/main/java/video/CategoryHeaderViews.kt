package video

import android.view.View
import android.widget.TextView
import app.stats.InfoBinding
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.FrameImageBinding

/**
 * The header views under the names the video category screen reads, over the binding
 * VideoCategoryDetailsBindFunction builds: the texts (InfoBinding.bindTexts: first = title, second = description),
 * the image frame and the cover (the play toggle).
 */
internal class CategoryHeaderTexts(private val info: InfoBinding) {
    val group: TextView get() = info.first as TextView
    val first: TextView get() = info.second as TextView
    val root: View get() = info.root
}

internal val CollapsingHeaderBinding.toolbarBinding: CategoryHeaderTexts get() = CategoryHeaderTexts(statsBinding)

internal val CollapsingHeaderBinding.image: FrameImageBinding get() = bodyBinding

internal val CollapsingHeaderBinding.playToggle: View get() = cover
