/*
 * A notice is written to one realtime database path, with texts in English and Korean. The default
 * locale is then set to Korean and the navigation is opened signed in. The dialog fragment under
 * the tag UrgentNotificationDialog must show the Korean title, message and button text, and its
 * button must remove it. One stub server serves the whole class.
 */
package stubserver

import app.urgent.UrgentInfoBinder
import app.urgent.UrgentInfoDialogFragment
import com.google.firebase.database.FirebaseDatabase
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An urgent notice in the realtime database (urgent_notification_android) opens the urgent dialog over the
 * navigation in the device's language (here Korean) among those the notice carries; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class UrgentNoticeTest {

    /**
     * The server is shared by every test in the class through JUnit's static class hooks.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aNoticeInTheDatabaseOpensTheDialogInTheDeviceLanguage() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // The notice holds an id and one map per language code, each with a title, a message and a
        // cta.
        FirebaseDatabase.getInstance().getReference("urgent_notification_android").setValue(mapOf(
            "id" to "outage-1",
            "en" to mapOf("title" to "Service notice", "message" to "Streaming is slow today.", "cta" to "Got it"),
            "ko" to mapOf("title" to "서비스 안내", "message" to "오늘은 스트리밍이 느립니다.", "cta" to "확인"),
        ))
        // The locale is set before the activity is built, so the dialog must choose the ko entry
        // over en.
        java.util.Locale.setDefault(java.util.Locale.KOREA)
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // The dialog is looked up afresh on each call and is null when absent; the cast throws if
        // the tag holds another fragment type.
        fun dialog() = navigation.supportFragmentManager.findFragmentByTag("UrgentNotificationDialog") as UrgentInfoDialogFragment?
        AppSession.idleUntil { dialog()?.view != null }
        val shown = checkNotNull(dialog()) { "no urgent dialog" }
        // UrgentInfoBinder.INSTANCE is called with the dialog's view and returns its binding.
        val binding = UrgentInfoBinder.INSTANCE(shown.requireView())
        assertEquals("서비스 안내", binding.title.text.toString())
        assertEquals("오늘은 스트리밍이 느립니다.", binding.message.text.toString())
        val cta = binding.cta
        assertEquals("확인", cta.text.toString())

        cta.performClick()
        // Waits until the button's click has removed the fragment from the manager.
        AppSession.idleUntil { dialog() == null }
        assertEquals(null, dialog())
    }
}
