/*
 * Supplies the Cast framework's settings: the receiver app id comes from AppConstants, saved
 * sessions resume, reconnection runs, and the receiver app stops when a session ends.
 */
package com.qualarel.zumba.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.meldetor.shared.AppConstants
import common.CrashlyticsLogger
import session.CastSessionProvider

class CastOptionsProvider : OptionsProvider {

  override fun getCastOptions(context: Context): CastOptions {
    val builder = CastOptions.Builder()
    builder.setReceiverApplicationId(AppConstants.chromecastAppIdKey.value)
    builder.setResumeSavedSession(true)
    builder.setEnableReconnectionService(true)
    builder.setStopReceiverApplicationWhenEndingSession(true)
    return builder.build()
  }

  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
    // Calls getCastOptions again, so the extra provider gets its own options object built with the
    // same settings.
    return listOf(CastSessionProvider(context, getCastOptions(context), CrashlyticsLogger()))
  }
}
