/*
 * Supplies views for a ViewFactory by building a LogUtils from the given context.
 */
package app.music.list

import android.content.Context
import app.views.CallbackView
import app.views.ViewFactory
import common.LogUtils

class MusicViewFactory : ViewFactory {
    override fun createView(context: Context): CallbackView = LogUtils(context)
}
