/*
 * Binds an inflated fragment_tip root to a FragmentTipBinding by finding each required child view,
 * and fails with a named error when one is absent. TipFragment passes the shared BINDER instance
 * to createViewBinding to obtain its binding.
 */
package app.tips

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import app.R
import app.ui.binding.FragmentTipBinding
import androidx.viewbinding.ViewBindings

class TipBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<View, FragmentTipBinding> {
    /**
     * Lookups are nested, so each runs only if all earlier ones succeeded, and id always holds the
     * view being sought, so a null result leaves id naming exactly that view. Example: if
     * item_tips_title is absent, the image, badge and divider are found, id is item_tips_title,
     * and the exception reports that resource.
     */
    override fun invoke(p0: View): FragmentTipBinding {
        // Every required child is looked up in turn; the first missing one is reported by its resource name
        var id = R.id.item_tips_image
        val itemTipsImage = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_image) as AppCompatImageView?
        if (itemTipsImage != null) {
            id = R.id.item_tips_badge_new
            val itemTipsBadgeNew = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_badge_new) as TextView?
            if (itemTipsBadgeNew != null) {
                id = R.id.item_tips_divider
                // The divider is kept as a plain View with no cast, so a view of any type carrying
                // this ID satisfies the check.
                val itemTipsDivider = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_divider)
                if (itemTipsDivider != null) {
                    id = R.id.item_tips_title
                    val itemTipsTitle = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_title) as TextView?
                    if (itemTipsTitle != null) {
                        id = R.id.item_tips_description
                        val itemTipsDescription = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_description) as TextView?
                        if (itemTipsDescription != null) {
                            id = R.id.item_tips_video
                            val itemTipsVideo = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_video) as PlayerView?
                            if (itemTipsVideo != null) {
                                id = R.id.item_tips_video_full
                                val itemTipsVideoFull = ViewBindings.findChildViewById<View>(p0, R.id.item_tips_video_full) as PlayerView?
                                if (itemTipsVideoFull != null) {
                                    id = R.id.tip_content
                                    // tip_content must exist for binding to succeed, but the view
                                    // itself is not stored in the binding.
                                    if ((ViewBindings.findChildViewById<View>(p0, R.id.tip_content) as LinearLayout?) != null) {
                                        id = R.id.video_container
                                        val videoContainer = ViewBindings.findChildViewById<View>(p0, R.id.video_container) as FrameLayout?
                                        if (videoContainer != null) {
                                            id = R.id.video_container_full
                                            val videoContainerFull = ViewBindings.findChildViewById<View>(p0, R.id.video_container_full) as FrameLayout?
                                            if (videoContainerFull != null) {
                                                // The root itself must be a FrameLayout; otherwise
                                                // this cast throws ClassCastException even though
                                                // every child was found.
                                                return FragmentTipBinding(p0 as FrameLayout, itemTipsImage, itemTipsBadgeNew, itemTipsDivider, itemTipsTitle, itemTipsDescription,
                                                        itemTipsVideo, itemTipsVideoFull, videoContainer, videoContainerFull)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the ID, which goes into the
        // exception message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    companion object {
        @JvmField
        val BINDER = TipBindingFunction(1, FragmentTipBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/FragmentTipBinding;", 0)
    }
}
