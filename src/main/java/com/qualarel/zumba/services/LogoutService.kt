/*
 * Removes the notification token from the server on logout. createIntent packs the access and
 * Firebase tokens into extras. onHandleIntent reads them back, sends the delete request with an
 * authorization header built from the access token, and calls stopSelf when the subscribed result
 * arrives.
 */
package com.qualarel.zumba.services

import dagger.android.AndroidInjection
import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.qualarel.zumba.api.Headers
import com.qualarel.zumba.dao.NotificationsTokenDao as TokenDao
import com.qualarel.zumba.extensions.toResponseOrError
import javax.inject.Inject

class LogoutService : IntentService(LogoutService::class.java.name) {

    @Inject lateinit
    var tokenDao: TokenDao

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {

        val accessToken = intent?.getStringExtra(EXTRA_ACCESS_TOKEN)
        val firebaseToken = intent?.getStringExtra(EXTRA_FIREBASE_TOKEN)

        // If either extra is missing or null, or the intent itself is null, no request is sent.
        if (accessToken != null && firebaseToken != null) {
            val request = tokenDao.service.deleteNotificationToken(Headers.getAuthorizationHeaderValue(accessToken), firebaseToken)
                    .subscribeOn(tokenDao.networkScheduler)
                    .observeOn(tokenDao.uiScheduler)
            request.toResponseOrError()
                    .subscribe { stopSelf() }
        }
    }

    companion object {

        private val EXTRA_ACCESS_TOKEN = "extra_access_token"
        private val EXTRA_FIREBASE_TOKEN = "extra_firebase_token"

        /**
         * Both tokens may be null here; such an intent still reaches onHandleIntent but sends
         * nothing.
         */
        fun createIntent(context: Context, accessToken: String?, firebaseToken: String?): Intent {
            return Intent(context, LogoutService::class.java)
                    .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
                    .putExtra(EXTRA_FIREBASE_TOKEN, firebaseToken)
        }
    }
}
