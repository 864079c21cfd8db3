package app.factory2

import Qk.d_2
import player.ItemCache

/**
 * Each control call pushes one item into its own subject, and listeners see it through the
 * matching stream below.
 */
class PlayerControls : ItemCache {

    val startSubject = d_2.C<Any>()

    val playSubject = d_2.C<Any>()

    val pauseSubject = d_2.C<Any>()

    val stopSubject = d_2.C<Any>()

    val nextSubject = d_2.C<Any>()

    val previousSubject = d_2.C<Any>()

    init {
        // Created but not used any further
        val seek = d_2.C<Any>()
    }

    val seekToSubject = d_2.C<Any>()

    val speedSubject = d_2.C<Any>()

    val seekSubject = d_2.C<Any>()

    /**
     * Start, play, pause and seek are exposed through j(Gk.i_2.e). Stop, next, previous, seekTo
     * and speed are exposed as the raw subjects.
     */
    val startFlowable: Ak.l<Any> =
        startSubject.j(Gk.i_2.e)

    val playFlowable: Ak.l<Any> =
        playSubject.j(Gk.i_2.e)

    val pauseFlowable: Ak.l<Any> =
        pauseSubject.j(Gk.i_2.e)

    val seekFlowable: Ak.l<Any> =
        seekSubject.j(Gk.i_2.e)

    val stopEvents: d_2<Any> =
        stopSubject

    val nextEvents: d_2<Any> =
        nextSubject

    val previousEvents: d_2<Any> =
        previousSubject

    val seekToEvents: d_2<Any> =
        seekToSubject

    val speedEvents: d_2<Any> =
        speedSubject

    override fun start() {
        startSubject.c(Unit)
    }

    override fun previous() {
        previousSubject.c(Unit)
    }

    override fun next() {
        nextSubject.c(Unit)
    }

    override fun pause() {
        pauseSubject.c(Unit)
    }

    override fun play() {
        playSubject.c(Unit)
    }

    override fun seekTo(position: Long) {
        // Unlike the other calls, this emits the position as a Long instead of Unit.
        seekToSubject.c(position)
    }
}
