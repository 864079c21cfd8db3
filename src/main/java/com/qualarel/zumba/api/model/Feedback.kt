/*
 * Builds a feedback record whose platform, app version, OS API level and device model default from
 * constants and the running device.
 */
package com.qualarel.zumba.api.model

import android.os.Build
import util.StringUtils

data class Feedback(val message: String? = null,
                    val platform: String = "Android",
                    val appVersion: String = "1.9.44",
                    val osVersion: String = Build.VERSION.SDK_INT.toString(),
                    val deviceModel: String? = StringUtils.joinWords(Build.MANUFACTURER, Build.MODEL),
                    val likedApp: Boolean? = null) {
}
