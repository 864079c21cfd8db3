package core

import android.content.res.Resources
import app.home.mappers.UrgentNotificationChannel
import com.qualarel.zumba.R

/**
 * The urgent notification shown at start-up: the database node it is read from and the
 * languages a message can be shown in (the device language is matched against them, English
 * otherwise).
 */
class UrgentMessageSource(
    @JvmField val channel: UrgentNotificationChannel,
    resources: Resources,
) {
    @JvmField
    val languages: List<String> = resources.getStringArray(R.array.supported_languages).toList()
}
