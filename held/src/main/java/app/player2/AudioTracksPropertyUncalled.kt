/*
 * A zero-argument property reference whose get() reads a value chosen by kind. The one-argument
 * constructor fixes kind 0 and describes AudioPlayer.audioTracks by name and JVM signature. The
 * other constructor passes its own owner, name, signature and flags through, with flags moved to
 * last place.
 */
package app.player2

// Nothing in the tree constructs or names AudioTracksProperty: the whole file stays out of the build, verbatim.

import app.lifecycle.LifecycleHolder
import app.video4.StateHolder
import kotlin.jvm.internal.PropertyReference0Impl

class AudioTracksProperty : PropertyReference0Impl {
    private val kind: Int

    constructor(
        flags: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        kind: Int,
    ) : super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?) : super(
        receiver,
        AudioPlayer::class.java,
        "audioTracks",
        "getAudioTracks()Ljava/util/List;",
        0,
    ) {
        kind = 0
    }

    /**
     * Kinds 1 and 3 read the same StateHolder value; any kind above 3 reads the current value of
     * the LifecycleHolder's owner.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as AudioPlayer).audioTracks
            1 -> (receiver as StateHolder).value
            2 -> receiver.javaClass.simpleName
            3 -> (receiver as StateHolder).value
            else -> (receiver as LifecycleHolder).owner.currentValue()
        }
    }
}
