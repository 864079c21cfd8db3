package app.routedialog

import android.content.Context
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog

/**
 * The controller dialog that RouteDialogFactory shows for a Fire TV (FIRE_STICK) route. The Fire TV route provider here
 * is a stand-in that finds no devices, so the dialog adds nothing to the library's dynamic controller dialog.
 */
class FireTvControllerDialog(context: Context) : MediaRouteDynamicControllerDialog(context)
