package stubserver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.preferences.ZumbaAppPreferences
import com.qualarel.zumba.switchdevice.DeviceMeta
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import playermedia.PlayerMediaMapper

/**
 * One playing device: while this device plays, the realtime database names it
 * as the user's playing device; when another device takes playback over, the navigation opens "another device is
 * playing" with that device's name, and its switch button names this device in the database again and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OtherDevicePlayingTest.PlayServicesPresent::class])
class OtherDevicePlayingTest {

    /** A device has Google Play services, which the database sign-in asks for; the test JVM has none. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppSession.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    /** The playing device of each user, as the database holds it (audio_sessions/<user>/device/id). */
    private var sessions: Map<*, *>? = null
    private fun playingDevice(): String? =
        ((sessions?.values?.firstOrNull() as? Map<*, *>)?.get("device") as? Map<*, *>)?.get("id") as String?

    @Test
    fun anotherDeviceTakingOverOpensTheDialogAndSwitchTakesItBack() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // App.onCreate found no ANDROID_ID under Robolectric: the device id reaches the graph's preferences as well.
        ((app.applicationInjectorLazy.value as AppMembersInjector).zumbaAppPreferencesProvider.get() as ZumbaAppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        FirebaseDatabase.getInstance().getReference("audio_sessions").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { sessions = snapshot.getValue() as Map<*, *>? }
            override fun onCancelled(error: DatabaseError) {}
        })
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }

        // The user plays once the database sign-in is done: a play before it isn't written (the manager reads the
        // session's node with its latest value).
        AppSession.idleUntil { com.google.firebase.auth.FirebaseAuth.getInstance().currentUser != null }
        navigation.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
        // Robolectric's audio track takes a song's samples at once, so it would end within the manager's 300 ms
        // window and the play would go unwritten: the player loops it, as a song of full length keeps playing.
        val players = navigation.audioSession.audioSessionManager.audioPlayer.playersManager
        AppSession.idleUntil { players.activePlayer != null }
        players.activePlayer!!.player.repeatMode = Player.REPEAT_MODE_ONE
        AppSession.idleUntil { playingDevice() == "robolectric-device" }
        assertEquals("robolectric-device", playingDevice())

        while (shadowOf(navigation).nextStartedActivity != null) continue // the start's notification permission request
        // The user's other device starts playing.
        val user = sessions!!.keys.single()
        FirebaseDatabase.getInstance().getReference("audio_sessions/$user/device")
            .setValue(DeviceMeta("studio-tablet", name = "Studio tablet"))
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val opened = shadowOf(navigation).nextStartedActivity
        assertEquals(OtherDevicePlayingActivity::class.java.name, opened.component!!.className)

        val dialog = Robolectric.buildActivity(OtherDevicePlayingActivity::class.java, opened).setup().get()
        val description = dialog.getString(R.string.other_device_playing_format, "Studio tablet")
        AppSession.idleUntil { dialog.binding.descriptionText.text.toString() == description }
        assertEquals(description, dialog.binding.descriptionText.text.toString())

        dialog.binding.otherDeviceDialogSwitchBtn.performClick()
        AppSession.idleUntil { playingDevice() == "robolectric-device" }
        assertEquals("robolectric-device", playingDevice())
        assertTrue("the dialog stayed open", dialog.isFinishing)
    }
}
