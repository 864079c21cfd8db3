/*
 * Looks up seventeen descendant views of a root view by id, in a fixed order, casting each to its
 * expected widget type. It then builds a FlowSource from the root cast to ScrollView plus fourteen
 * of those views. The lookups nest so that the first missing view stops the chain. The mutable
 * `id` always holds the id of the lookup in progress, so the thrown message can name the view that
 * was absent. The last three lookups (CircleIndicator, SwipeFrameLayout, ViewPager) are only
 * checked for presence and are not passed to FlowSource. The companion holds one shared instance
 * for callers.
 */
package app.dravomex

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FlowSource
import app.util2.ViewBindingUtils
import com.qualarel.zumba.widget.swipe.SwipeFrameLayout
import me.relex.circleindicator.CircleIndicator

/** Binds the base landing layout; throws when a required view is missing. */
class LandingBindingFunction : (View) -> FlowSource {
    /**
     * Returns only when all seventeen lookups succeed. A missing view ends in
     * NullPointerException. A view found with the wrong type ends in ClassCastException from its
     * cast, not in the missing-view message.
     */
    override fun invoke(view: View): FlowSource {
        var id: Int
        // Starts at the first lookup's id so that, if the very first view is absent, the message
        // already names it. Each later branch sets `id` before its own lookup.
        id = 2131361919

        // `as FrameLayout?` lets a null result through to the check below. A non-null view of
        // another class fails the cast here.
        val frameLayout = ViewBindingUtils.findDescendantById(view, 2131361919) as FrameLayout?
        if (frameLayout != null) {
            id = 2131361920

            val imageView = ViewBindingUtils.findDescendantById(view, 2131361920) as AppCompatImageView?
            if (imageView != null) {
                id = 2131361921

                val textView = ViewBindingUtils.findDescendantById(view, 2131361921) as TextView?
                if (textView != null) {
                    id = 2131361922

                    val textView2 = ViewBindingUtils.findDescendantById(view, 2131361922) as TextView?
                    if (textView2 != null) {
                        id = 2131361923

                        val frameLayout2 = ViewBindingUtils.findDescendantById(view, 2131361923) as FrameLayout?
                        if (frameLayout2 != null) {
                            id = 2131361924

                            val imageView2 = ViewBindingUtils.findDescendantById(view, 2131361924) as AppCompatImageView?
                            if (imageView2 != null) {
                                id = 2131361925

                                val textView3 = ViewBindingUtils.findDescendantById(view, 2131361925) as TextView?
                                if (textView3 != null) {
                                    id = 2131361926

                                    val textView4 = ViewBindingUtils.findDescendantById(view, 2131361926) as TextView?
                                    if (textView4 != null) {
                                        id = 2131361927

                                        val frameLayout3 = ViewBindingUtils.findDescendantById(view, 2131361927) as FrameLayout?
                                        if (frameLayout3 != null) {
                                            id = 2131361928

                                            val imageView3 = ViewBindingUtils.findDescendantById(view, 2131361928) as AppCompatImageView?
                                            if (imageView3 != null) {
                                                id = 2131361929

                                                val textView5 = ViewBindingUtils.findDescendantById(view, 2131361929) as TextView?
                                                if (textView5 != null) {
                                                    id = 2131361930

                                                    val textView6 = ViewBindingUtils.findDescendantById(view, 2131361930) as TextView?
                                                    if (textView6 != null) {
                                                        id = 2131361931

                                                        val recyclerView = ViewBindingUtils.findDescendantById(view, 2131361931) as RecyclerView?
                                                        if (recyclerView != null) {
                                                            id = 2131361932

                                                            val composeView = ViewBindingUtils.findDescendantById(view, 2131361932) as ComposeView?
                                                            if (composeView != null) {
                                                                id = 2131361980

                                                                // From here on the found views are tested for null
                                                                // and then discarded. Their absence still aborts
                                                                // binding, but nothing keeps a reference to them.
                                                                if ((ViewBindingUtils.findDescendantById(view, 2131361980) as CircleIndicator?) != null) {
                                                                    id = 2131361981

                                                                    if ((ViewBindingUtils.findDescendantById(view, 2131361981) as SwipeFrameLayout?) != null) {
                                                                        id = 2131361983

                                                                        if ((ViewBindingUtils.findDescendantById(view, 2131361983) as ViewPager?) != null) {
                                                                            // The root itself must be a ScrollView. That cast is
                                                                            // made only after every child lookup has passed, so
                                                                            // a wrong root type surfaces last.
                                                                            return FlowSource(view as ScrollView, frameLayout, imageView, textView, textView2, frameLayout2, imageView2, textView3, textView4, frameLayout3, imageView3, textView5, textView6, recyclerView, composeView)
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached by falling out of whichever nested check failed. `id` then names that view, e.g.
        // a missing RecyclerView reports the id set just before its lookup.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    companion object {
        /**
         * One stateless instance that can be reused for every bind.
         */
        val bindFunction = LandingBindingFunction()
    }
}
