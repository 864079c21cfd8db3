/*
 * Opens the player fragment for a video and optional audio session id through
 * UiUtils.showPlayerFragment; invoke never suspends.
 */
package app.music.list

import androidx.fragment.app.FragmentActivity
import app.support.UiUtils
import com.meldetor.shared.api.model.Video

class ShowVideoCoroutine(
    private val activity: FragmentActivity,
) {
    suspend operator fun invoke(value: Pair<Video, String?>) {
        val (video, audioSessionId) = value
        UiUtils.showPlayerFragment(activity.supportFragmentManager, video, audioSessionId, null)
    }
}
