/*
 * Emits the urgent message in the device's language, for display in the dialog. It also forwards
 * notification errors, except internet connection errors. A node produces nothing if it is null,
 * has no id, or has no text for the chosen language.
 */
package com.qualarel.zumba.urgent

import android.content.res.Resources
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.R
import com.qualarel.zumba.firebase.FirebaseUrgentNotificationDao
import com.qualarel.zumba.utils.NetworkUtils
import java.util.Locale
import javax.inject.Inject
import rx.Observable

class UrgentDialogPresenter @Inject constructor(
        private val firebaseUrgentNotification: FirebaseUrgentNotificationDao,
        resources: Resources
) {

    /**
     * Read once at construction, so later resource changes are not seen.
     */
    private val languages = resources.getStringArray(R.array.supported_languages).toList()

    fun canShowUrgentNotification(): Observable<Message> {
        return firebaseUrgentNotification.getUrgentMessageNode()
                .filter(Functions1.isNotNull())
                .filter { it.id != null }
                .map {
                    val currentLanguage = Locale.getDefault().language.lowercase()
                    // For example, device language "fr" is kept if the resource lists it. An
                    // unlisted "ja" falls back to "en". A listed language missing from the when
                    // below maps to null and is dropped.
                    val defaultLanguage = languages.firstOrNull { it.equals(currentLanguage, ignoreCase = true) } ?: "en"
                    return@map when(defaultLanguage) {
                        "en" -> it.en
                        "es" -> it.es
                        "it" -> it.it
                        "fr" -> it.fr
                        "ko" -> it.ko
                        "pt" -> it.pt
                        "de" -> it.de
                        else -> null
                    }
                }
                .filter(Functions1.isNotNull())
                .map { it!! }
    }

    /**
     * Connection failures are filtered out, so only other errors reach subscribers.
     */
    fun errorObservable(): Observable<Throwable> {
        return firebaseUrgentNotification.getErrorObservable()
                .filter { !NetworkUtils.firebaseInternetConnectionError(it) }
    }

    companion object {
        const val URGENT_NOTIFICATION = "Urgent Notification"
    }
}
