package app.views

import android.app.Activity
import android.view.View
import app.feed.AppUtils

/**
 * The activity's android.R.id.content view.
 */
fun Activity.findContentView(): View = AppUtils.findContentView(this)
