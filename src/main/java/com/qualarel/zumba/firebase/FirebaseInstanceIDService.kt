/*
 * Stores refreshed Firebase messaging tokens in user preferences. It injects those preferences in
 * onCreate so the lateinit field is set before onNewToken runs.
 */
package com.qualarel.zumba.firebase

import dagger.android.AndroidInjection
import com.qualarel.zumba.preferences.UserPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import javax.inject.Inject

class FirebaseInstanceIDService : FirebaseMessagingService() {

    @Inject lateinit
    var userPreferences: UserPreferences

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onNewToken(refreshedToken: String) {
        // A token that arrives while no user is logged in is dropped, not stored.
        if (userPreferences.isUserLoggedIn) {
            userPreferences.firebaseToken = refreshedToken
        }
    }
}
