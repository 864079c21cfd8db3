package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.music.sheet.SongBottomSheetDefault
import android.os.Bundle
import app.injection2.AppMembersInjector
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A song's options sheet opens the song's choreo steps, which list the
 * server's steps of that song; a tapped step's video that does not play closes again.
 */
@RunWith(RobolectricTestRunner::class)
class ChoreoStepsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
    }

    @Test
    fun songSheetOpensTheSongsChoreoSteps() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }
        // Song 101 has steps in seed.json. A song row's options button opens its sheet so (PlaylistActionHandler 4).
        val sheetArgs = Bundle().apply {
            putParcelable("extra_music_item", songs!!.single { it.mediaId == "101" })
            putString("audio_session_id", "Category_10")
        }
        activity.supportFragmentManager.beginTransaction()
            .add(0, SongBottomSheetDefault().apply { arguments = sheetArgs }, SongBottomSheetDefault.CLASS_NAME).commit()
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>().firstOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        val option = checkNotNull(sheet()) { "no song sheet" }.binding.trackBsSollaRo
        assertEquals(View.VISIBLE, option.visibility)
        option.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = checkNotNull(shadowOf(activity).nextStartedActivity) { "the sheet started nothing" }
        assertEquals(SollaRoActivity::class.java.name, intent.component?.className)
        val steps = Robolectric.buildActivity(SollaRoActivity::class.java, intent).setup().get()
        AppSession.idleUntil { (steps.binding.recyclerContent.adapter?.itemCount ?: 0) > 1 }
        val shown = steps.binding.recyclerContent
        // Each step's row, as the laid-out list shows it.
        fun row(position: Int) = laidOut(shown).findViewHolderForAdapterPosition(position)!!.itemView
        // seed.json's steps of song 101, in its order, each row with its name.
        assertEquals(listOf("Basic Step", "Turn"), (0 until 2).map { texts(row(it)).first { t -> t == "Basic Step" || t == "Turn" } })

        // The step's video overlay stays hidden until a step is tapped.
        assertEquals(View.GONE, steps.binding.containerContent.visibility)
        // Tapping a step opens its video in the overlay. The step videos are HLS, which plays nowhere here: the
        // player's error closes the overlay again.
        row(1).findViewById<View>(R.id.item_choreo_container)!!.performClick()
        assertEquals(View.VISIBLE, steps.binding.containerContent.visibility)
        val player = checkNotNull(steps.binding.playerView.player)
        AppSession.idleUntil { player.playerError != null && steps.binding.containerContent.visibility == View.GONE }
        assertEquals(server.baseUrl() + "media/video/step-101-2.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertNotNull(player.playerError)
        assertEquals(View.GONE, steps.binding.containerContent.visibility)
    }
}
