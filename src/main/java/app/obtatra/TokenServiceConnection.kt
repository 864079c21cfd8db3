/*
 * Binds to one app's token service and asks it for a token over Messenger IPC, sending a request
 * whose replyTo points at a main-looper Handler. If sending fails, it logs through the fetcher's
 * listener and hands control back to the fetcher to try the next app. unbind clears pending
 * messages before releasing the binding.
 */
package app.obtatra

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.android.compat.MessageDispatcher
import app.dispatch5.DispatchHolder
import com.meldetor.auth.login.ui.AuthTokenException

/**
 * The Message.what value of the token request sent in onServiceConnected.
 */
private const val MSG_GET_TOKEN = 1000

/**
 * Service connection for token-providing service on the app [appToQuery].
 */
class TokenServiceConnection(
    private val context: Context,
    val appToQuery: AppInfo,
    val callback: DispatchHolder,
) : ServiceConnection {
    /**
     * Replies sent to the replyTo Messenger arrive here, on the main thread.
     */
    private val handler = Handler(
        Looper.getMainLooper(),
        MessageDispatcher(this, 1),
    )

    fun unbind() {
        try {
            // A null token removes every pending message, so no queued reply is handled after
            // unbinding.
            handler.removeCallbacksAndMessages(null)
            // Exceptions are swallowed, so a second call, as from onServiceDisconnected after the
            // fetcher unbinds, does nothing visible.
            context.unbindService(this)
        } catch (ignored: Exception) {}
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service == null) return
        val message = Bundle()

        val msg: Message = Message.obtain(null, MSG_GET_TOKEN)
        msg.data = message
        msg.replyTo = Messenger(handler)
        try {
            val messenger = Messenger(service)
            messenger.send(msg)
        } catch (error: Exception) {
            // Sending the request failed; move on to the next app.
            val fetcher = callback.value as CrossAppTokenFetcher
            fetcher.listener?.apply {
                fetcher.appsToQueryIterator.hasNext()
                client.logger.error(
                    "CrossAppLogin",
                    "Error when fetching token from other app. Error: $error",
                    AuthTokenException(error),
                )
            }
            // queryNextApp unbinds this connection before binding the next app.
            fetcher.queryNextApp()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        unbind()
    }
}
