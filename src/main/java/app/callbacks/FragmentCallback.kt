package app.callbacks

import android.content.Intent
import android.widget.Toast
import app.playlist.add.AddToPlaylistFragment
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The add-video-to-playlist screen's stream consumers; [kind] selects the action.
 * 10: the video was added to the picked playlist: says so and closes the screen.
 * 15: "create playlist" with the video: opens the create screen with the video to add, and closes
 * this one, so Back does not return to it.
 */
class FragmentCallback(private val fragment: AddToPlaylistFragment, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            10 -> {
                // Shown while the fragment is still attached, before its activity finishes.
                Toast.makeText(fragment.requireContext(), com.qualarel.zumba.R.string.song_added_to_playlist, Toast.LENGTH_SHORT).show()
                fragment.requireActivity().finish()
            }
            15 -> {
                val videoToAdd = value as Video?
                val intent = Intent(fragment.requireContext(), CreateVideoPlaylistActivity::class.java)
                // Under "extra_video", the key CreateVideoPlaylistActivity reads; left out when there is no video.
                if (videoToAdd != null) {
                    intent.putExtra("extra_video", videoToAdd)
                }
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            else -> throw IllegalArgumentException("FragmentCallback kind $kind")
        }
    }
}
