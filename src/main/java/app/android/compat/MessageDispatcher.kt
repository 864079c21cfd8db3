/*
 * Handles replies from a token service for cross-app login, with the reply type chosen by kind;
 * only kind 1 is handled and any other kind throws. For a 1001 message, the bundle is read into an
 * AuthToken, handed to the fetcher's verifier with a TokenCallback, and then the connection is
 * unbound. Codes 5000, 5001 and any other reply are reported through the listener's logger when a
 * listener exists, and then the fetcher moves on with queryNextApp. Every handled message returns
 * true.
 */
package app.android.compat

import android.os.Handler
import android.os.Message
import app.obtatra.AppInfo
import app.obtatra.CrossAppTokenFetcher
import app.obtatra.TokenCallback
import app.obtatra.TokenServiceConnection
import app.auth.AuthToken
import app.reporting.ErrorReporter
import com.meldetor.auth.login.ui.AuthTokenException

/**
 * target is cast according to kind, so kind 1 requires a TokenServiceConnection; a mismatched
 * target fails with ClassCastException.
 */
class MessageDispatcher(val target: Any, val kind: Int) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        return when (kind) {
            1 -> (target as TokenServiceConnection).let { connection ->
                val fetcher = connection.callback.value as CrossAppTokenFetcher
                when (message.what) {
                    1001 -> {
                        val data = message.data
                        // Missing keys fall back to 0 for the expiry and null for every string
                        // field, so a bare 1001 yields a token of nulls.
                        val token = AuthToken(
                            data.getLong("com.meldetor.ipc.auth.token_expire_timestamp", 0L),
                            data.getString("com.meldetor.ipc.auth.token", null),
                            data.getString("com.meldetor.ipc.auth.package", null),
                            data.getString(
                                "com.meldetor.ipc.auth.username",
                                null
                            ),
                            data.getString("com.meldetor.ipc.auth.firstname", null),
                            data.getString(
                                "com.meldetor.ipc.auth.thumbnail",
                                null
                            )
                        )
                        val callback = TokenCallback(fetcher, token)
                        fetcher.verifier.invoke(token, callback)
                        // Unbinding happens once the verifier call returns; unlike the failure
                        // branches, this one does not call queryNextApp.
                        connection.unbind()
                    }
                    5000 -> {
                        fetcher.listener?.let { handler ->
                            val appInfo = connection.callback.value2 as AppInfo
                            ErrorReporter.report(
                                handler.client.logger,
                                "CrossAppLogin",
                                "onAuthorizationFail when fetching token from app: $appInfo",
                                AuthTokenException()
                            )
                        }
                        fetcher.queryNextApp()
                    }
                    5001 -> {
                        // The report shows -1 when the reply carries no error code.
                        val errorCode = message.data.getInt("com.meldetor.ipc.auth.error_code", -1)
                        fetcher.listener?.let { handler ->
                            ErrorReporter.report(
                                handler.client.logger,
                                "CrossAppLogin",
                                "Error when fetching token from other app. Error code: $errorCode",
                                AuthTokenException()
                            )
                        }
                        fetcher.queryNextApp()
                    }
                    else -> {
                        fetcher.listener?.let { handler ->
                            ErrorReporter.report(
                                handler.client.logger,
                                "CrossAppLogin",
                                "onUnknownResponse: ${message.what}",
                                AuthTokenException()
                            )
                        }
                        fetcher.queryNextApp()
                    }
                }
                true
            }
            else -> throw IllegalArgumentException("MessageDispatcher kind $kind")
        }
    }
}
