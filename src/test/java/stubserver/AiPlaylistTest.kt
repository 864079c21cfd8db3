/*
 * Drives AI playlist creation against the stub server through Compose semantics trees.
 * signInWithAi signs a member in and waits until Remote Config reports ai_music as true, after
 * which the Playlists tab's AI button opens ValdeDexScreen. In the first test a theme, a duration
 * and a name are picked in dialogs; the creator closes and a banner in the snackbar container
 * reports the made playlist. The test checks the server's playlist, a pending PLAYLIST_CREATED
 * record, and that the banner opens the details screen. The second test uses up one member's
 * requests by direct calls and expects only a limit message. The companion's texts, find and click
 * helpers walk the semantics trees.
 */
package stubserver

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.preferences.UserPreferences2
import app.coroutine3.SearchRepository
import app.feedback.ConnectionType
import app.injection2.AppMembersInjector
import beltara.createplaylist.ValdeDexScreen
import com.qualarel.zumba.App
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.LogoutTest.Companion.composeRoot

/**
 * Create an AI playlist: with the AI_MUSIC flag on in Remote Config, the Playlists tab's AI button
 * opens the creator (ValdeDexScreen), which lists the server's themes; a theme, a duration and a name request the
 * playlist, whose progress banner over the tab host opens it once the server has made it (the playlist then waits for
 * the user's feedback). At the rate limit the button says so and opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AiPlaylistTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /**
         * Collects every Text value depth first, each node's own texts before its children's. A
         * node without Text adds nothing.
         */
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

        /**
         * Pre-order search that returns the first node for which match holds, or null.
         */
        fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
            if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

        /**
         * A node matches only if it both shows the exact text and has an OnClick action.
         * checkNotNull throws IllegalStateException naming the text when no node qualifies.
         */
        fun click(root: SemanticsNode, text: String) {
            val node = find(root) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null }
            checkNotNull(node) { "no \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }

    /** Signs a member in and turns the AI_MUSIC flag on as Remote Config gives it. */
    fun signInWithAi(email: String, password: String): android.content.Intent {
        // Benefits are set before sign-in so the session starts with them.
        server.setBenefits(email, "media-platform", "dcd-mobile-app-access")
        val intent = AppSession.signIn(email, password)
        val config = FirebaseRemoteConfig.getInstance()
        // Remote Config returns in-app defaults until values are fetched. Defaults are set
        // asynchronously, so the wait below polls until getBoolean reports true.
        config.setDefaultsAsync(mapOf<String, Any>("ai_music" to true))
        AppSession.idleUntil { config.getBoolean("ai_music") }
        return intent
    }

    @Test
    fun aThemeADurationAndANameMakeThePlaylist() {
        // The AI button lives in the tab's add-playlist group.
        val (activity, tab) = PlaylistsTabTest.openPlaylistsTab(signInWithAi("instructor@example.com", "secret1"))
        tab.binding.addPlaylistFabGroup.findViewById<View>(R.id.fab_group_ai_button)!!.performClick()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is ValdeDexScreen && it.isResumed } }
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ValdeDexScreen>().single()
        val root = { composeRoot(screen.requireView())!!.semanticsOwner.rootSemanticsNode }
        // composeRoot can be null before the screen's Compose view is attached, so the check is
        // guarded until the server's themes show.
        AppSession.idleUntil { composeRoot(screen.requireView())?.let { "Chill" in texts(root()) } == true }
        assertTrue(texts(root()).containsAll(listOf("Party", "Fast, happy songs", "Chill", "Slow grooves to cool down")))

        // The theme opens its durations; one of them, then "Create playlist", goes on to the name.
        click(root(), "Party")
        // The lambda re-reads the latest dialog on each call, because the durations step and the
        // name step may be different dialogs.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }?.semanticsOwner?.rootSemanticsNode }
        AppSession.idleUntil { dialog()?.let { "5–10 min" in texts(it) } == true }
        click(dialog()!!, "5–10 min")
        val create = activity.getString(R.string.home_create_playlist)
        // Waits for the create button to have no Disabled property before clicking.
        AppSession.idleUntil { find(dialog()!!) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == create } == true &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null } != null }
        click(dialog()!!, create)
        AppSession.idleUntil { dialog()?.let { activity.getString(R.string.playlist_name_label) in texts(it) } == true }
        // The name step's only node with SetText is taken as the name field.
        val field = find(dialog()!!) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Friday AI"))
        // Waits until the field shows "Friday AI" before the same create label is clicked to
        // submit the name.
        AppSession.idleUntil { find(dialog()!!) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Friday AI" } != null }
        click(dialog()!!, create)

        // The creator closes; the banner tells when the server has made the playlist, and opens it.
        val banner = { activity.wrapperBinding.wrapperSnackbarContainer.findViewWithTag<View>("ai_playlist_progress_banner")
            ?.let { composeRoot(it) }?.semanticsOwner?.rootSemanticsNode }
        // The banner is found by its tag inside the activity's snackbar container, and the wait
        // ends once it shows the created message.
        AppSession.idleUntil { banner()?.let { activity.getString(R.string.playlist_created) in texts(it) } == true }
        // The creator must already be gone while the banner is shown.
        assertEquals(false, activity.supportFragmentManager.fragments.any { it is ValdeDexScreen })
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // single throws unless the server has exactly one playlist named "Friday AI".
        val made = clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java).map { it.asJsonObject }.single { it["name"].asString == "Friday AI" }
        // The made playlist waits for the user's feedback.
        val application = RuntimeEnvironment.getApplication() as App
        // The repository is reached through the app's injector so the test reads the same store
        // the app writes.
        val repository = (application.applicationInjectorLazy.value as AppMembersInjector).bufferProvider.get() as SearchRepository
        // runBlocking lets each poll call the store's read from the test thread. A null result
        // means no record exists for the playlist's id yet.
        val pending = { runBlocking { repository.historyStore.value.read(made["id"].asLong) } }
        AppSession.idleUntil { pending() != null }
        // The pending record's type marks it as waiting for feedback on a created playlist.
        assertEquals(ConnectionType.PLAYLIST_CREATED, pending()!!.type)
        // Clicking the banner's text opens the made playlist.
        click(banner()!!, activity.getString(R.string.playlist_created))
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment && it.isResumed } }
        // The details screen must show the same id the server returned.
        assertEquals(made["id"].asLong, activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single().playlistId)
    }

    @Test
    fun atTheRateLimitTheButtonOpensNothing() {
        // Another member, whose AI requests the other test leaves alone.
        val intent = signInWithAi("guest@example.com", "secret2")
        // The token comes from this member's session, so the requests below count against this
        // member.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // The server's limit of AI playlists an hour, all used.
        repeat(5) { clients.post<JsonObject>("v9/dcd_ai/request_playlist", mapOf("themeID" to "party", "durationID" to "short"), JsonObject::class.java) }
        val (activity, tab) = PlaylistsTabTest.openPlaylistsTab(intent)
        tab.binding.addPlaylistFabGroup.findViewById<View>(R.id.fab_group_ai_button)!!.performClick()
        // Fetching the text from resources ties the check to the app's own wording.
        val message = activity.getString(R.string.ai_playlist_limit_reached)
        // Searches the view tree depth first for a TextView that shows exactly the limit message.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == message) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        // The whole window's decor view is searched, so the message is found wherever it appears.
        AppSession.idleUntil { shows(activity.window.decorView) }
        assertTrue(shows(activity.window.decorView))
        // No creator may be opened at the limit.
        assertEquals(false, activity.supportFragmentManager.fragments.any { it is ValdeDexScreen })
    }
}
