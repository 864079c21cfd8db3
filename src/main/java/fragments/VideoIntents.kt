package fragments

import android.content.Context
import android.content.Intent
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity

/**
 * Opens the add-to-playlist screen for [video], with the extra the screen reads ("extra_video"), as the video
 * player's own add-to-playlist action builds it (VideoPlayerActionHandler).
 */
fun addToPlaylistIntent(context: Context, video: Video): Intent =
    Intent(context, AddVideoToPlaylistActivity::class.java).putExtra("extra_video", video)
