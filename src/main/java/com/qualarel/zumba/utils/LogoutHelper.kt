package com.qualarel.zumba.utils

import android.content.Context
import androidx.work.WorkManager
import app.clear.ClearHelper
import app.preferences.UserPreferences2
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.services.LogoutService
import javax.inject.Inject

/**
 * Ends the user's session: the server drops this device's notification token, then the stored
 * user data and tokens are cleared. Navigation to the login screen is left to the caller.
 */
class LogoutHelper @Inject constructor(
        private val userPreferences: UserPreferences,
        @Dagger.ForApplication private val context: Context) {

    /** The application context the logout runs in. */
    val parentContext: Context get() = context

    /** The current user store, whose tokens the clear-data worker receives. */
    @Inject lateinit var userPrefs: UserPreferences2

    /** Drops the signed-in user's caches and stores. */
    @Inject lateinit var userDataCleaner: ClearHelper

    val workManager: WorkManager get() = WorkManager.getInstance(context)

    enum class Reason(val logoutReason: LogoutReason) {
        USER_LOGOUT_CLICK(LogoutReason.USER_LOGOUT_CLICK),
        SUBSCRIPTION_EXPIRED(LogoutReason.SUBSCRIPTION_EXPIRED),
        IGNORE(LogoutReason.IGNORE)
    }

    fun logout(reason: Reason) {
        // The tokens are read before userPreferences.logout() clears them.
        context.startService(LogoutService.createIntent(context, userPreferences.accessToken, userPreferences.firebaseToken))
        CrashlyticsHelper.setKeys("logout_reason" to reason.logoutReason.name)
        userPreferences.logout()
    }
}
