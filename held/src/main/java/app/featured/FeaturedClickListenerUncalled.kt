/*
 * Handles a click whose meaning depends on kind. Kind 2 asks for permissions on a
 * GameplayActivity, with the payload as the permission array. Any other kind toggles the video
 * player's volume on a LookBackVideoActivity and updates the mute icon in a ProfileHeaderBinding
 * payload.
 */
package app.featured

import android.view.View
import app.permissions.EventGetRestaurants
import trending.TrendingSongsPagerAdapter
import app.ui.binding.ProfileHeaderBinding
import com.qualarel.gameplay.view.camera.GameplayActivity
import com.qualarel.zumba.R
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.meldetor.shared.api.model.ZinMusic

// Branches of FeaturedClickListener that no caller builds (kind built: 0, 1), moved verbatim.
class FeaturedClickListenerUncalled (k: Int, t: Any, data: Any?) : View.OnClickListener {
    private val kind = k
    private val target = t

    private val payload = data

    override fun onClick (view: View) {
        when(kind){
            2 -> {
                // Any payload that is not an Array<String> throws ClassCastException here.
                EventGetRestaurants.requestPermissions(1, this.target as GameplayActivity,
                        this.payload as Array<String>)
            }
            else -> {
                val activity = this.target as LookBackVideoActivity
                val manager = activity.videosManager
                val player = manager.player
                // toggles between muted and full volume
                val volume = if (manager.player.volume > 0.0f) 0.0f else 1.0f
                player.volume = volume
                val bindings = this.payload as ProfileHeaderBinding
                // The icon is chosen from the volume read back after setting it. E.g. a volume of
                // 0.4 becomes 0.0 and shows ic_control_levels_mute, and a volume of 0.0 becomes
                // 1.0 and shows ic_control_levels.
                bindings.muteButton.setImageResource(if(activity.videosManager.player.volume == 0.0f) R.drawable.ic_control_levels_mute else R.drawable.ic_control_levels)
            }
        }
    }
}
