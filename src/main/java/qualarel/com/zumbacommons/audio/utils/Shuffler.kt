/*
 * Returns a new randomly ordered copy of a track list. The indexed overload keeps the chosen track
 * first. Subtracting that track removes every element equal to it, so duplicates of it are
 * dropped.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.model.AudioTrack
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Shuffler @Inject constructor() {
    fun shuffle(tracks: List<AudioTrack>): List<AudioTrack> {
        return tracks.shuffled()
    }

    fun shuffle(tracks: List<AudioTrack>, initPosition: Int): List<AudioTrack> {
        val track = tracks[initPosition]
        return listOf(track) + (tracks - track).shuffled()
    }
}
