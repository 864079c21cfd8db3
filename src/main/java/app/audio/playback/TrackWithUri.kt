/*
 * Pairs a track with the URI its media source is built from.
 */
package app.audio.playback

import android.net.Uri
import com.meldetor.player.audio.model.AudioTrack

data class TrackWithUri(val audioTrack: AudioTrack, val uri: Uri)
