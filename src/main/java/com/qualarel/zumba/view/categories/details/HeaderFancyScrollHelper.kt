/*
 * Links a collapsing AppBarLayout to its header. As the bar collapses, the header title and
 * description fade out. Past 65% collapse, the toolbar shows the title text, fades it in and gains
 * elevation. initScrolling attaches the listener, and each call adds another one.
 */
package com.qualarel.zumba.view.categories.details

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.dimensionPixelSize
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Behaviours:
 * * Header Title fading out
 * * Description fading out
 * * Title in toolbar fading in
 * * Elevation to toolbar
 */

class HeaderFancyScrollHelper(private val titleTv: TextView,
                              private val descriptionTv: TextView,
                              private val toolbar: Toolbar,
                              private val toolbarTitle: TextView,
                              private val appBarLayout: AppBarLayout) {

    /* Past this progress the toolbar gets its title and elevation, and the toolbar title
    starts to fade in */
    private val progressWhenToolbarTitleFades = 0.65f
    /**
     * With a threshold of 0.65 the range is 0.35, so progress 0.65 to 1 maps to alpha 0 to 1. For
     * example, progress 0.825 gives alpha 0.5.
     */
    private val toolbarTitleAlphaRange = 1 - progressWhenToolbarTitleFades
    private val elevation = toolbar.context.dimensionPixelSize(R.dimen.toolbar_elevation).toFloat()

    fun initScrolling() {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
            // verticalOffset is zero or negative, so abs gives 0 when fully expanded and 1 when
            // fully collapsed.
            val progress = (abs(verticalOffset).toFloat() / totalScrollRange)

            val inversedProgress = 1 - progress

            val titleText = if (progress > progressWhenToolbarTitleFades) titleTv.text else ""
            // Setting the text only when it changes avoids resetting it on every offset event.
            if (toolbarTitle.text != titleText) {
                toolbarTitle.text = titleText
            }

            // At exactly 0.65, alpha is already computed as 0 while the text is still empty (the
            // check above uses a strict >), so no jump shows.
            toolbarTitle.alpha = if (progress >= progressWhenToolbarTitleFades) {
                (progress - progressWhenToolbarTitleFades) / toolbarTitleAlphaRange
            } else {
                0f
            }

            ViewCompat.setElevation(toolbar,
                    if (progress > progressWhenToolbarTitleFades) {
                        elevation
                    } else {
                        0f
                    })

            // The header fades in step with the collapse. At progress 0.5, the title and
            // description are both at alpha 0.5.
            titleTv.alpha = inversedProgress
            descriptionTv.alpha = inversedProgress
        })
    }

}
