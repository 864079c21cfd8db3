package com.qualarel.zumba.view.video.playlist.add

import android.content.Context
import android.content.Intent
import com.meldetor.shared.api.model.Video

/**
 * Opens the "add to playlist" screen for [video]; AddVideoToPlaylistActivity reads it back from
 * "extra_video".
 */
fun createAddVideoToPlaylistIntent(context: Context, video: Video): Intent =
    Intent(context, AddVideoToPlaylistActivity::class.java)
        .putExtra("extra_video", video)
