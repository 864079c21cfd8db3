package com.qualarel.zumba.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.meldetor.shared.AppConstants
import common.CrashlyticsLogger
import session.CastSessionProvider
import app.cast5.c_2

class CastOptionsProvider : OptionsProvider {

  /**
   * Each call builds a new options object; the receiver app id comes from AppConstants.
   */
  override fun getCastOptions(context: Context): CastOptions {
    val builder = c_2()
    builder.a = AppConstants.castReceiverAppId
    builder.e = true
    builder.f = true
    builder.c = true
    return builder.a()
  }

  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
    // The session provider gets the same options by calling getCastOptions again.
    return listOf(CastSessionProvider(context, getCastOptions(context), CrashlyticsLogger()))
  }
}
