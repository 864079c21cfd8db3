package insets

import android.view.View
import app.ui.insets.InsetsBuilder
import app.ui.layout.applyInsets

/** Static form of View.applyInsets (app.ui.layout), as the category header calls it. */
object RecyclerContainerHelper {
    @JvmStatic
    fun doOnApplyInsets(view: View, build: (InsetsBuilder) -> Any?): InsetsBuilder = view.applyInsets(build)
}
