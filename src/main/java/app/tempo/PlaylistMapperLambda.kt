/*
 * Maps one value by caseIndex: case 1 scales a Float by 100 and truncates (0.256 gives 25), case 2
 * negates a Boolean, and any other case reads an AudioTrack's trimmedDurationMs.
 */
package app.tempo

import com.meldetor.player.audio.model.AudioTrack

class PlaylistMapperLambda(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            1 -> ((p1 as Float) * 100).toInt()
            2 -> !(p1 as Boolean)
            else -> (p1 as AudioTrack).trimmedDurationMs
        }
    }
}
