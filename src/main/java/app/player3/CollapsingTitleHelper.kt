/*
 * Keeps a collapsing app bar's header views and two tuning numbers; addOffsetListener attaches a
 * kind-0 ToolbarOffsetListener that casts these Any-typed views back on every scroll.
 */
package app.player3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.common.AppUtils as LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.qualarel.zumba.R

class CollapsingTitleHelper {

	val titleView: Any
	val descriptionView: Any
	val toolbar: Any
	val toolbarTitle: Any
	val appBarLayout: Any

	var pageStep: Float
	var pageStart: Float

	constructor(titleView: TextView, descriptionView: View, toolbar: Toolbar, toolbarTitle: TextView, appBarLayout: AppBarLayout) {
		this.titleView = titleView
		this.descriptionView = descriptionView
		this.toolbar = toolbar
		this.toolbarTitle = toolbarTitle
		this.appBarLayout = appBarLayout
		// The toolbar title fades in from 65% collapse, so dividing by 0.35 brings its alpha to 1
		// at full collapse.
		this.pageStep = 0.35000002f
		this.pageStart = LogUtils.getDimension(toolbar.context, R.dimen.collapsing_title_helper_dimen)

	}

	fun addOffsetListener() {
		val listener = ToolbarOffsetListener(0, this);
		(appBarLayout as AppBarLayout).addOnOffsetChangedListener(listener)
	}
}
