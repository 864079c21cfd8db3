// Out of the build: app.audio.PlayerActionHandler is built only by ActionDispatcher (now ActionDispatcherUncalled.kt); it has errors of its own.
package app.audio

import android.content.Intent
import com.qualarel.zumba.view.categories.CategoryParams
import app.categoryerror.NavigationProvider
import app.db.SwitchedFunction0
import app.network.ViewUtils
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.interfaces.MusicItem

/**
 * Reacts to player events with navigation and playback actions on [activity]; [mode] selects which one.
 */
class PlayerActionHandler(
    val activity: AudioPlayerActivity,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Runs the action for mode on activity and always returns Unit; value is cast per mode, so a
     * value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val category = value as Category
                val src = CategoryParams(category.id, false)
                // The constant is on the left of equals, so a null category type takes the else
                // branch.
                if ("zin-volume" == category.type) {
                    activity.eventBus().post(NavigationProvider(src, 4))
                } else {
                    activity.eventBus().post(NavigationProvider(src, 5))
                }
                val intent = Intent(activity, NavigationActivity::class.java)
                // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing NavigationActivity
                // in the task is brought forward and the activities above it are closed.
                intent.addFlags(0x4000000)
                activity.startActivity(intent)
            }
            1 -> {
                // value is a percentage: 25f seeks to fraction 0.25 of the track.
                val percent = value as Float
                val presenter = activity.presenter
                presenter.audioController.seekToFraction(percent / 100.0f)
            }
            2 -> {
                val music = value as MusicItem
                val intent = Intent(activity, AddToPlaylistActivity::class.java).putExtra("extra_music_to_add_json", music)
                activity.startActivity(intent)
            }
            3 -> {
                val videoId = value as Long
                val playerType = VideoPlayerInitData.SingleVideoId(videoId)
                val intent = Intent(activity, VideoPlayerActivity::class.java).putExtra("extra_player_type", playerType)
                activity.startActivity(intent)
            }
            4 -> {
                activity.presenter.audioController.playOrPause()
            }
            5 -> {
                activity.finish()
            }
            6 -> {
                val meta = value as PlaylistContainerMeta
                // Posts the playlist meta on the event bus before the player is closed.
                activity.eventBus().post(SwitchedFunction0(meta, 20))
                activity.finish()
            }
            7 -> {
                ViewUtils.openFrom(activity)
            }
            else -> {
                // Every mode above 7 closes the player, the same as mode 5.
                activity.finish()
            }
        }
        return Unit
    }
}
