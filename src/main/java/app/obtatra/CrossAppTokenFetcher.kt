package app.obtatra

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.dispatch5.DispatchHolder
import app.remote.CrossAppTokenRequest
import app.auth.AuthToken as TokenResult
import app.either.NoDeviceOption
import app.either.BreakTimeValue as TokenAvailable
import java.util.concurrent.TimeUnit

private const val TOKEN_SERVICE = "com.meldetor.ipc.token"

/**
 * Attempts to find a valid, non-expired auth token from other apps.
 * The result is delivered through the [listener]'s callback.
 */
class CrossAppTokenFetcher(context: Context) {
    val verifier: (TokenResult, TokenCallback) -> Unit = Companion::verifyToken
    val context = context
    /**
     * Computed once at construction, in the order the package manager returns matching services.
     */
    val appsToQuery: List<AppInfo> = run {
        // Query for all services with the matching intent.
        val queriedServices = context.packageManager.queryIntentServices(Intent(TOKEN_SERVICE), 0)
        val appsToQuery = mutableListOf<AppInfo>()
        for (i in queriedServices) {
            // Only add first party apps signed with the same certificate as this app.
            val sPackage = i.serviceInfo?.packageName ?: continue
            // An app is kept only if it has the package prefix and its signature matches this
            // app's.
            if (sPackage.startsWith("com.meldetor.") &&
                context.packageManager.checkSignatures(context.packageName, sPackage) ==
                PackageManager.SIGNATURE_MATCH
            ) {
                appsToQuery += AppInfo(sPackage)
            }
        }
        appsToQuery.toList()
    }
    private var currentConnection: TokenServiceConnection? = null
    /**
     * Must be assigned before queryNextApp runs; reading an unassigned lateinit property throws.
     */
    lateinit var appsToQueryIterator: Iterator<AppInfo>

    var listener: CrossAppTokenRequest? = null

    /**
     * Tries apps one at a time. A failed bind recurses straight to the next app, and an exhausted
     * iterator reports NoDeviceOption.
     */
    fun queryNextApp() {
        if (appsToQueryIterator.hasNext()) {
            val nextApp = appsToQueryIterator.next()
            // Cleanup previous connection, if they exist
            currentConnection?.unbind()
            currentConnection = null
            val listener = DispatchHolder(3, this, nextApp)
            val tokenConnection = TokenServiceConnection(context, nextApp, listener)
            val intent = Intent(TOKEN_SERVICE).setPackage(tokenConnection.appToQuery.packageName)
            val packageManager = context.packageManager
            var bound = false
            // Binding is attempted only when the package resolves the service; a SecurityException
            // counts as not bound.
            if (packageManager.resolveService(intent, 0) != null) {
                try {
                    bound = context.bindService(intent, tokenConnection, Context.BIND_AUTO_CREATE)
                } catch (ignored: SecurityException) {}
            }
            if (!bound) {
                // Continue if binding failed.
                queryNextApp()
                return
            }
            // Set connection
            currentConnection = tokenConnection
        } else {
            // End of queue: All available apps have been queried.
            currentConnection?.unbind()
            currentConnection = null
            listener?.apply {
                client.logger.debug("CrossAppLogin", "No token available from other apps")
                callback.onSuccess(NoDeviceOption)
            }
        }
    }

    companion object {
        /*
         * A token is accepted when it is not null, not blank and does not expire
         * within the next two minutes. Otherwise the next app is queried.
         */
        private fun verifyToken(result: TokenResult, listener: TokenCallback) {
            val token = result.token
            // A null or blank token moves on to the next app.
            if (!token.isNullOrBlank()) {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: at now = 1,000,000 ms, expiresAt must exceed 1,120,000 ms for the token
                // to be accepted.
                if (TimeUnit.MINUTES.toMillis(2L) + currentTimeMillis < result.expireTimestamp) {
                    val request = listener.fetcher.listener
                    if (request != null) {
                        // The value delivered is listener.result, not result.token.
                        val received = listener.result
                        request.client.logger.debug("CrossAppLogin", "Received token from other app")
                        request.callback.onSuccess(TokenAvailable(received))
                    }
                } else {
                    listener.fetcher.queryNextApp()
                }
            } else {
                listener.fetcher.queryNextApp()
            }
        }
    }
}
