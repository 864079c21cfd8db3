package stubserver

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.ContentApiService
import app.rewind.ui.RewindUiUtils
import app.scoring.VideoDownloadError
import app.video3.ChoreoChallengeCategoryItem
import com.qualarel.gameplay.view.camera.GameplayActivity
import com.qualarel.gameplay.view.score.ScoreActivity
import com.qualarel.zumba.R
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import ixnenix.IxneNixFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import ralnetix.ChoreoChallengeVideosFragment
import ralnetix.ChoreoRalneTixAdapterItem
import ralnetix.VideoChoreoChallengeSheet

/**
 * The choreo challenge: the videos landing's challenge tile opens the challenge list (the server's
 * challenges); a first play shows the intro, whose start button opens the gameplay, which loads the challenge and its
 * key points from the server and builds the scorer on them. No pose is scored here (no camera, no TensorFlow Lite
 * interpreter on this host, and the HLS video neither plays nor downloads: its download fails), so the scorer's
 * finish, which the video's end posts, is posted as the player would; the native scorer stand-in counts 0 points. The
 * score screen shows the score, then uploads the attempt, which the server stores.
 */
@RunWith(RobolectricTestRunner::class)
class ChoreoChallengeTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    object Screens {
        fun RecyclerView.laidOut() = apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }

        /** Opens the challenge list as a member does, from the videos landing's challenge tile; waits for its rows. */
        fun openChallengeList(activity: NavigationActivity): ChoreoChallengeVideosFragment {
            activity.navController.selectTab(NavigationTab.VIDEO)
            val fragments = activity.supportFragmentManager
            fun landing() = fragments.findFragmentByTag("VIDEO")?.view?.findViewById<RecyclerView>(R.id.base_landing_recycler)
            AppSession.idleUntil { (landing()?.adapter as ListAdapter<*, *>?)?.currentList?.any { it is ChoreoChallengeCategoryItem } == true }
            val tile = (landing()!!.adapter as ListAdapter<*, *>).currentList.indexOfFirst { it is ChoreoChallengeCategoryItem }
            landing()!!.laidOut().findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
            fun list() = fragments.fragments.filterIsInstance<ChoreoChallengeVideosFragment>().firstOrNull()
            AppSession.idleUntil { (list()?.adapter as ListAdapter<*, *>?)?.currentList?.isNotEmpty() == true }
            return list()!!
        }

        fun rows(list: ChoreoChallengeVideosFragment) = (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<ChoreoRalneTixAdapterItem>()

        /** The first row's view (the list laid out). */
        fun firstRow(list: ChoreoChallengeVideosFragment): View =
            list.requireView().findViewById<RecyclerView>(R.id.choreo_challenge_recycler_view)!!.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun challengeListIntroGameplayAndScoreUpload() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // The network is up, as on a device (Robolectric's is not): media3's download manager waits for one.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val list = Screens.openChallengeList(activity)
        assertEquals(listOf("Fuego Lento Chorus", "Calle Alegre March"), Screens.rows(list).map { it.challengeWithScore.challenge.name })

        // Play the first challenge: the intro comes first, and its start button goes on to the gameplay.
        Screens.firstRow(list).findViewById<View>(R.id.ralne_tix_item_play)!!.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val introIntent = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(ChoreoChallengeIntroActivity::class.java.name, introIntent.component?.className)
        val intro = Robolectric.buildActivity(ChoreoChallengeIntroActivity::class.java, introIntent).setup().get()
        intro.findViewById<View>(R.id.start)!!.performClick()
        AppSession.idleUntil { intro.isFinishing }
        shadowOf(activity).receiveResult(introIntent, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)
        var playIntent: Intent? = null
        AppSession.idleUntil { playIntent = playIntent ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == GameplayActivity::class.java.name }; playIntent != null }
        assertEquals("fuego-lento-chorus", playIntent!!.getStringExtra("challenge_id"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Started, not resumed: a resumed gameplay classifies the camera view's frames, and the first one would create
        // the TensorFlow Lite interpreter, whose native libraries (built for Android) can't load on this host.
        val gameplay = Robolectric.buildActivity(GameplayActivity::class.java, playIntent).create().start().get()
        val scorer = gameplay.viewModel.videoScorer
        AppSession.idleUntil { scorer.challenge != null }
        assertEquals(32L * 30, scorer.modelFrames.length())
        // The challenge's video is HLS, which nothing here downloads: after media3's retries its download fails, and the
        // gameplay hears of it as its download error.
        val downloads = gameplay.viewModel.videoPlayerManager.playerStates.test()
        AppSession.idleUntil { downloads.values().isNotEmpty() }
        assertEquals(scorer.challenge!!.video.url, (downloads.values().single() as VideoDownloadError).itemId)
        scorer.handler.post { scorer.finish() }
        AppSession.idleUntil { shadowOf(gameplay).peekNextStartedActivity()?.component?.className == ScoreActivity::class.java.name }
        val scoreIntent = shadowOf(gameplay).nextStartedActivity
        assertEquals(0L, scoreIntent.getLongExtra("score", -1L))

        val score = Robolectric.buildActivity(ScoreActivity::class.java, scoreIntent).setup().get()
        // It shows the score and its comment under the stars, within the screen, before it closes.
        val comment = score.binding.progressBar as android.widget.TextView
        AppSession.idleUntil { score.binding.title.text.isNotEmpty() }
        assertEquals(listOf("0", "Keep practising"), listOf(score.binding.title.text.toString(), comment.text.toString()))
        val at = IntArray(2).also { comment.getLocationInWindow(it) }
        assertTrue(comment.height > 0 && at[1] + comment.height <= score.window.decorView.height && !score.isFinishing)
        AppSession.idleUntil { score.isFinishing }
        val attempts = StubClients(server).login().api(ContentApiService::class.java).recentAttempts("fuego-lento-chorus").blockingGet()
        assertEquals(listOf(0L), attempts.map { it.points })
        assertTrue(gameplay.isFinishing)
        // After the upload, the attempt's look-back preview opens over the list: the model's video beside the recording.
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is IxneNixFragment && it.view != null } }
        val players = activity.supportFragmentManager.fragments.filterIsInstance<IxneNixFragment>().single().videosManager
        val result = RewindUiUtils.gamePlayResult!!
        assertEquals(result.choreoChallenge.video.url, players.modelPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(result.userOutputVideoFile.absolutePath, players.userPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** Two quick taps on a challenge's more button open one sheet, not two stacked. */
    @Test
    fun aDoubleTapOnAChallengesMoreButtonOpensOneSheet() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val more = Screens.firstRow(Screens.openChallengeList(activity)).findViewById<View>(R.id.ralne_tix_item_more)!!
        more.performClick()
        more.performClick()
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<VideoChoreoChallengeSheet>()
        AppSession.idleUntil { sheets().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sheets().size)
    }
}
