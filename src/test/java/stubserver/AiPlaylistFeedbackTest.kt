package stubserver

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions2.PlaylistsFragment
import app.feedback.FeedbackComposable
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.LogoutTest.Companion.composeRoot

/**
 * Feedback on an AI playlist: a playlist that AI suggestions were added to (the recommendations
 * screen's "Done" marks it as waiting for AI feedback), opened again, shows the feedback card over its details screen;
 * a thumb sends the rating to the server.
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
    fun aPlaylistGivenAiSongsAsksForFeedbackAndSendsTheThumb() {
        val (saved, ai) = AiRecommendationsTest.openAiSuggestions(server, "101", "102")
        val id = saved["id"].asLong
        val activity = ai.requireActivity()
        AiRecommendationsTest.click(ai.requireView(), "Done")
        AppSession.idleUntil { !ai.isAdded }
        // Back on the playlist, then back to the list, the playlist opened again asks for feedback.
        activity.onBackPressedDispatcher.onBackPressed()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.none { it is PlaylistDetailsFragment } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistsFragment>().single().binding.playlistsRecyclerView
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
        list.adapter!!.bindViewHolder(row, 1)
        row.itemView.findViewById<View>(2131362753)!!.performClick()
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
