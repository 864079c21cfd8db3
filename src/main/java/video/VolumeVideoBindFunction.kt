/*
 * Binds the video list root view to PagedRecyclerBinding and adds no checks of its own.
 */
package video

import android.view.View
import app.ui.binding.PagedRecyclerBinding

internal object VolumeVideoBindFunction : Function1<View, PagedRecyclerBinding> {

    override fun invoke(view: View): PagedRecyclerBinding {
        return PagedRecyclerBinding.bind(view)
    }
}
