/*
 * Contract that builds an ExoPlayer MediaSource from a uri, a Context and an optional track.
 */
package qualarel.com.zumbacommons.audio.interfaces

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.google.android.exoplayer2.source.MediaSource

interface MediaSourceCreator {
    fun getMediaSource(uri: Uri, context: Context, audioTrack: AudioTrack?): MediaSource
}
