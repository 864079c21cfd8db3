package stubserver

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.coroutine3.SearchRepository
import app.feedback.ConnectionType
import app.feedback.FeedbackComposable
import app.injection2.AppMembersInjector
import app.preferences.UserPreferences2
import app.search2.PlaylistFeedbackKey
import app.search2.PlaylistFeedbackSaver
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.LogoutTest.Companion.composeRoot

/**
 * Feedback on an AI playlist (issue 14 job 5): a playlist that waits for AI feedback (here one that AI songs were
 * added to, as the recommendations screen marks it) opens the feedback card over its details screen; a thumb sends
 * the rating to the server.
 */
@RunWith(RobolectricTestRunner::class)
class AiPlaylistFeedbackTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        fun clickable(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
    }

    @Test
    fun aMarkedPlaylistAsksForFeedbackAndSendsTheThumb() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val intent = AppSession.signIn()
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        val created = clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "AI Mix", "songs" to listOf("101", "102").map {
            mapOf("music" to mapOf("id" to it, "source" to "zin-music"), "options" to listOf<Any>()) }), JsonObject::class.java)
        val id = created["id"].asLong
        val app = RuntimeEnvironment.getApplication() as App
        val repository = (app.applicationInjectorLazy.value as AppMembersInjector).bufferProvider.get() as SearchRepository
        runBlocking { PlaylistFeedbackSaver(repository).execute(PlaylistFeedbackKey(id, ConnectionType.ADDED_TO_PLAYLIST)) }

        val (activity, tab) = PlaylistsTabTest.openPlaylistsTab(intent)
        val list = tab.binding.playlistsRecyclerView
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
        list.adapter!!.bindViewHolder(row, 1)
        row.itemView.findViewById<View>(2131362753)!!.performClick()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment } }
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is FeedbackComposable && it.isResumed } }
        val card = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackComposable>().single()
        assertEquals(id, card.requireArguments().getLong("extra_playlist_id"))

        // The card's buttons: the thumbs up and down, then close.
        val buttons = { clickable(composeRoot(card.requireView())!!.semanticsOwner.rootSemanticsNode) }
        AppSession.idleUntil { buttons().size >= 3 }
        buttons()[0].config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { server.aiRatings("instructor@example.com").isNotEmpty() }
        val rating = server.aiRatings("instructor@example.com").single()
        assertEquals(id, rating["playlistID"].asLong)
        assertEquals(true, rating["isLiked"].asBoolean)
        assertEquals("added_to_playlist", rating["section"].asString)
    }
}
