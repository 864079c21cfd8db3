package device

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/**
 * True when the activity runs on a television (UI mode type television).
 */
fun Activity.isRunningOnTV(): Boolean =
    (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
