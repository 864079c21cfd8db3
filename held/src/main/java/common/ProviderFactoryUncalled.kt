/*
 * A Dagger Factory whose constructor picks the product: the four-argument form sets mode 0 and
 * builds a PushHandler, and the five-argument form sets mode 1 and builds a TokenAuthenticator.
 * Each get() casts the stored providers' values to what that mode needs and builds a new instance,
 * so a provider that returns another type fails with ClassCastException.
 */
package common

import android.content.Context
import app.auth.TokenAuthenticator
import app.auth.TokenRefresher
import com.meldetor.shared.AppConstants
import app.deeplink.UiDeeplinkEvents
import app.ui.indicator.TabIndicatorHelper
import api.error.Logger2
import notifications.PushHandler
import app.playlist.ExtraProvider
import com.qualarel.zumba.preferences.UserPreferences
import dagger.internal.Factory
import dagger.internal.Provider
// Builds the push handler (mode 0) or the token authenticator (mode 1)
class ProviderFactory private constructor(
    val mode: Int,
    val contextProvider: ExtraProvider,
    val preferencesProvider: Provider,
    val loggerProvider: Provider,
    val handlerProvider: Provider
) : Factory {

    // Factory for PushHandler(context, tokenKey, preferences, logger, handler)
    constructor(
        contextProv: ExtraProvider,
        preferencesProv: Provider,
        loggerProv: Provider,
        handlerProv: Provider
    ) : this(0, contextProv, preferencesProv, loggerProv, handlerProv)

    // Factory for TokenAuthenticator(tokenPreferences, tokenRefresher, logger, navigationAction)
    constructor(
        helperProv: TabIndicatorHelper,
        preferencesProv: Provider,
        refresherProv: Provider,
        loggerProv: Provider,
        handlerProv: ExtraProvider
    ) : this(1, handlerProv, preferencesProv, refresherProv, loggerProv)

    override fun get(): Any {
        return when (mode) {
            0 -> {
                val context = contextProvider.get() as Context
                val preferences = preferencesProvider.get() as UserPreferences
                val logger = loggerProvider.get() as LogUtils
                val deeplinkHandler = handlerProvider.get() as UiDeeplinkEvents
                // Read from AppConstants on every call rather than stored in the factory.
                val imgixTokenKey = AppConstants.imgixTokenKey.value as String

                PushHandler(context, imgixTokenKey, preferences, logger, deeplinkHandler)
            }
            else -> {
                // In mode 1 the slots hold other providers than their names say:
                // preferencesProvider gives the token preferences, loggerProvider the refresher,
                // handlerProvider the error logger and contextProvider the context, matching the
                // argument order passed to the primary constructor.
                val tokenPreferences = preferencesProvider.get() as TokenPreferences
                val tokenRefresher = loggerProvider.get() as TokenRefresher
                val errorLogger = handlerProvider.get() as Logger2
                val context = contextProvider.get() as Context
                val navigationAction = NavigationAction(context, 0)

                TokenAuthenticator(tokenPreferences, tokenRefresher, errorLogger, navigationAction)
            }
        }
    }
}
