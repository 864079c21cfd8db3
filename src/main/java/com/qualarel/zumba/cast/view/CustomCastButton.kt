/*
 * A media route button gated by castEnabled: while it is true a click behaves as usual, and while
 * it is false a click only shows a toast and returns false.
 */
package com.qualarel.zumba.cast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteButton
import com.qualarel.zumba.R

class CustomCastButton(
  context: Context, attrs: AttributeSet?
) : MediaRouteButton(context, attrs) {

  var castEnabled: Boolean = true

  override fun performClick(): Boolean {
    return if (castEnabled) {
      super.performClick()
    } else {
      Toast.makeText(context, R.string.cast_enable_failed, Toast.LENGTH_SHORT).show()
      false
    }
  }
}
