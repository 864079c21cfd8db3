/*
 * Builds intents that open VideoPlayerActivity, with the launch data packed as one parcelable
 * extra under a fixed key.
 */
package com.qualarel.zumba.view.video.player

import android.content.Context
import android.content.Intent

object VideoPlayerIntents {
    /**
     * JvmStatic lets Java callers use these as plain static methods.
     */
    @JvmStatic
    fun createIntent(
        context: Context?,
        initData: VideoPlayerInitData
    ): Intent {
        // Any code that reads the extra must use this same key string.
        return Intent(context, VideoPlayerActivity::class.java)
            .putExtra("extra_player_type", initData)
    }

    @JvmStatic
    fun createSessionIntent(context: Context?, playerSessionId: String, notesUrl: String? = null): Intent {
        return createIntent(context, VideoPlayerInitData.Session(
                sessionId = playerSessionId,
                notesUrl = notesUrl,
                castVideo = false
        ))
    }
}
