/*
 * Carries feedback whose platform, OS and device fields default from the running Android build.
 */
package qualarel.com.zumbacommons.api.model

import android.os.Build
import util.StringUtils

data class Feedback(
    val message: String? = null,
    val appVersion: String,
    val platform: String = "Android",
    val osVersion: String = Build.VERSION.SDK_INT.toString(),
    val deviceModel: String? = StringUtils.joinDeviceName(Build.MANUFACTURER, Build.MODEL),
    val likedApp: Boolean? = null
)
