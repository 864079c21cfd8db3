/*
 * Binds the mini player layout by looking up each required child view under the given root and
 * wrapping them in a MiniPlayerBinding2. Lookups run in a fixed order and stop at the first
 * missing view, whose resource name is reported in the thrown exception. The shared INSTANCE is
 * the function the fragment hands to its view binding delegate.
 */
package app.miniplayer2

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.MiniPlayerBinding2
import app.util2.UiUtils
import com.qualarel.zumba.R
import kotlin.jvm.internal.FunctionReferenceImpl

class MiniPlayerBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (View) -> MiniPlayerBinding2 {
    override fun invoke(view: View): MiniPlayerBinding2 {
        // Id of the view being looked up, reported if it is missing
        var id = R.id.title_tv_2
        val titleTv = UiUtils.findDescendantById(view, R.id.title_tv_2) as TextView?
        if (titleTv != null) {
            id = R.id.mini_player_binding_factory_id
            // This image view is only checked for presence and is not passed to the binding, but a
            // missing one still fails the bind under its own id.
            if (UiUtils.findDescendantById(view, R.id.mini_player_binding_factory_id) as AppCompatImageView? != null) {
                id = R.id.next_iv_2
                val nextIv = UiUtils.findDescendantById(view, R.id.next_iv_2) as AppCompatImageView?
                if (nextIv != null) {
                    id = R.id.play_pause_iv_2
                    val playPauseIv = UiUtils.findDescendantById(view, R.id.play_pause_iv_2) as AppCompatImageView?
                    if (playPauseIv != null) {
                        id = R.id.progress_bar_3
                        val progressBar = UiUtils.findDescendantById(view, R.id.progress_bar_3) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.loading_bar_2
                            val loadingBar = UiUtils.findDescendantById(view, R.id.loading_bar_2) as ProgressBar?
                            if (loadingBar != null) {
                                // The root itself must be a LinearLayout; any other root type
                                // throws ClassCastException here instead of the missing-view
                                // error.
                                val layout = view as LinearLayout
                                id = R.id.subtitle_tv_2
                                val subtitleTv = UiUtils.findDescendantById(view, R.id.subtitle_tv_2) as TextView?
                                if (subtitleTv != null) {
                                    // The same layout fills both the first and the seventh
                                    // constructor slots.
                                    return MiniPlayerBinding2(layout, titleTv, nextIv, playPauseIv, progressBar, loadingBar, layout, subtitleTv)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id still holding the id set just before that
        // lookup; for example, a missing next button leaves id at R.id.next_iv_2, so the message
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val INSTANCE: MiniPlayerBindingFactory = MiniPlayerBindingFactory(
            1,
            MiniPlayerBinding2::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/MiniPlayerBinding;",
            0
        )
    }
}
