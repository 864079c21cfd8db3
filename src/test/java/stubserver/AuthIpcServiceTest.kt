package stubserver

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.preferences.UserPreferences2
import com.meldetor.auth.ipcservice.AuthIpcService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import java.security.MessageDigest

/**
 * A sibling app binds the token service (action com.meldetor.ipc.token) and asks for the signed-in user's token:
 * a caller whose package and signing certificate the server's asset-links file lists gets it; a caller that it
 * does not list, here the same package signed with another certificate, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AuthIpcServiceTest {

    companion object {
        private const val SIBLING = "com.example.sibling"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    /** Installs [pkg] under [uid], signed with [cert]. */
    private fun install(pkg: String, uid: Int, cert: ByteArray) {
        val info = PackageInfo().apply {
            packageName = pkg
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.uid = uid }
        }
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(info)
        packageManager.setPackagesForUid(uid, pkg)
    }

    /** Sends the token request from [uid] (the binder stamps the caller's uid on it) and waits for the answer. */
    private fun ask(service: Messenger, uid: Int): Message {
        val replies = mutableListOf<Message>()
        val replyTo = Messenger(Handler(Looper.getMainLooper()) { replies.add(Message.obtain(it)); true })
        ShadowBinder.setCallingUid(uid)
        service.send(Message.obtain(null, 1000).also { it.replyTo = replyTo })
        AppSession.idleUntil { replies.isNotEmpty() }
        return replies.single()
    }

    @Test
    fun listedCallerGetsTheTokenAndAnUnlistedOneIsRefused() {
        AppSession.signIn()
        val listedCert = "sibling release key".toByteArray()
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(Signature(listedCert).toByteArray())
            .joinToString(":") { "%02X".format(it) }
        server.addAssetLink(SIBLING, fingerprint)
        val intent = Intent("com.meldetor.ipc.token")
        val service = Messenger(Robolectric.buildService(AuthIpcService::class.java, intent).create().get().onBind(intent)!!)

        install(SIBLING, 10_100, listedCert)
        val answer = ask(service, 10_100)
        assertEquals(1001, answer.what)
        assertEquals(UserPreferences2(RuntimeEnvironment.getApplication()).accessToken, answer.data.getString("com.meldetor.ipc.auth.token"))
        assertEquals("instructor@example.com", answer.data.getString("com.meldetor.ipc.auth.username"))

        install(SIBLING, 10_200, "someone else's key".toByteArray())
        assertEquals(5000, ask(service, 10_200).what)
    }
}
