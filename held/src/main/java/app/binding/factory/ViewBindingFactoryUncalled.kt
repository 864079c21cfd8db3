/*
 * Turns an integer kind and an untyped target into a value. Kind 17 blends the start and end
 * colors of a ProgressHolder's range at an eased, clamped fraction and returns a Color2. Kind 18
 * inflates the playlist tips layout and wraps its child views in a PlaylistTipsBinding, and every
 * other kind returns Unit. The target is cast to the type its kind expects, so a mismatched target
 * throws ClassCastException. In kind 18 each child lookup returns early with the missingView
 * result when its view is absent, so the binding is built only when all nine lookups succeed.
 */
package app.binding.factory

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.animation.FloatTransformer
import app.animation.ProgressTransform
import app.ui.binding.PlaylistTipsBinding
import app.ui.lambda.ProgressHolder
import app.ui.lambda.ProgressRange
import colorspace.MeasureUnit
import colorspace.TransformOrigin
import com.qualarel.zumba.R
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import graphics.Color2
import graphics.DataSource
import me.relex.circleindicator.CircleIndicator

// Branches of ViewBindingFactory that no caller builds (kinds created: 0, 20, 24), moved verbatim.
private fun ViewBindingFactoryUncalledBranches(kind: Int, target: Any?): Any {
        return when (kind) {
            17 -> {
                val typedTarget = target as ProgressHolder
                val animation: ProgressRange = typedTarget.range
                val easing: FloatTransformer = ProgressTransform.standard
                var fraction = 0.0f
                // The easing curve is evaluated only at 0.0, so the blend position depends solely
                // on what ProgressTransform.standard returns for that input.
                val eased = easing.transform(0.0f)
                // Both endpoints are converted into this shared interpolation space first, so the
                // channels are blended in one space rather than in each color's own space.
                val colorSpace: MeasureUnit = TransformOrigin.interpolationSpace
                val startColor = Color2.convert(animation.start, colorSpace)
                val end = animation.end
                val endColor = Color2.convert(end, colorSpace)
                val startColorR = Color2.red(startColor)
                val startColorB = Color2.blue(startColor)
                val startColorG = Color2.green(startColor)
                val startColorA = Color2.alpha(startColor)
                val endColorR = Color2.red(endColor)
                val endColorB = Color2.blue(endColor)
                val endColorG = Color2.green(endColor)
                val endColorA = Color2.alpha(endColor)

                // Clamp the eased fraction into [0, 1]
                if (!(eased < 0.0f)) {
                    // A negative eased value leaves fraction at its initial 0. For example, -0.2
                    // gives 0, 0.4 passes through unchanged, and 1.3 is cut to 1 by the next
                    // check.
                    fraction = eased
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f
                }

                // Each channel is interpolated at fraction, and the four results are packed as a
                // color in the interpolation space. That color is then converted back to the end
                // color's space, so the result shares the color space of animation.end.
                val resultColor = Color2.convert(
                    DataSource.packColor(
                        com.bumptech.glide.lerp(startColorB, endColorB, fraction),
                        com.bumptech.glide.lerp(startColorG, endColorG, fraction),
                        com.bumptech.glide.lerp(startColorA, endColorA, fraction),
                        com.bumptech.glide.lerp(startColorR, endColorR, fraction),
                        colorSpace
                    ),
                    Color2.colorSpace(end)
                )

                Color2(resultColor)
            }
            18 -> {
                val typedTarget = target as PlaylistTipsActivity
                val inflater = typedTarget.layoutInflater
                // Inflated with no parent and attachToRoot false, so the returned view is detached
                // and the user of the binding must attach it or set it as content.
                val rootView = inflater.inflate(R.layout.activity_playlist_tips, null, false)
                // The tipsLayout and tips_indicator_root results are discarded, but the lookups
                // still run, so the layout must contain both ids or the branch returns the
                // missingView result instead of a binding.
                ViewBindings.findChildViewById<View>(rootView, R.id.tipsLayout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.tipsLayout)
                val tipsRoot = ViewBindings.findChildViewById<View>(rootView, R.id.tips_root) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.tips_root)
                val tipsTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tips_title) as TextView?
                    ?: return missingView(rootView.resources, R.id.tips_title)
                val tipsSubtitle = ViewBindings.findChildViewById<View>(rootView, R.id.tips_subtitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.tips_subtitle)
                val tipsPagerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.tips_pager_container) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.tips_pager_container)
                ViewBindings.findChildViewById<View>(rootView, R.id.tips_indicator_root) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.tips_indicator_root)
                val tipsIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.tips_indicator) as CircleIndicator?
                    ?: return missingView(rootView.resources, R.id.tips_indicator)
                val tipsSkip = ViewBindings.findChildViewById<View>(rootView, R.id.tips_skip) as TextView?
                    ?: return missingView(rootView.resources, R.id.tips_skip)
                val tipsPager = ViewBindings.findChildViewById<View>(rootView, R.id.tips_pager) as ViewPager?
                    ?: return missingView(rootView.resources, R.id.tips_pager)
                // The root is cast to RelativeLayout, so a layout whose top view is another type
                // throws ClassCastException here.
                PlaylistTipsBinding(
                    rootView as RelativeLayout,
                    tipsRoot,
                    tipsTitle,
                    tipsSubtitle,
                    tipsPagerContainer,
                    tipsIndicator,
                    tipsSkip,
                    tipsPager,
                )
            }
            else -> Unit
        }
}
