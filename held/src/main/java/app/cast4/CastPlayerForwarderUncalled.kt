// The forwarder's first-commit body under R8 names, moved verbatim; CastPlayerForwarder.kt now extends media3's ForwardingPlayer
// and keeps the answers and no-ops this body gave. Nothing calls the ActionHandler members. Out of the build.
package app.cast4

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.PlaybackException
import com.google.android.gms.common.internal.C_2
import Xh.CastSessionListener
import z2.O_2
import z2.Q_2
import z2.Z
import z2.f0_2
import z2.h0_2
import z2.j0_2
import z2.m_2
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

/**
 * Forwards player calls to the cast player. Calls the cast player cannot serve
 * are ignored or answered with fixed default values.
 */
class CastPlayerForwarder(private val castPlayer: y2.c_2) : ActionHandler, Q_2 {

    /**
     * A, E, H, i0, f0 and w0 each return a fixed value rather than asking castPlayer, so these
     * answers stay the same whatever the cast session does.
     */
    override fun A(): j0_2 = j0_2.e

    override fun A0() = castPlayer.A0()

    override fun B(listener: O_2) = castPlayer.B(listener)

    /**
     * B0, M, n0, z and k drop the view or surface they receive, so castPlayer never gets it.
     */
    override fun B0(view: TextureView?) {
    }

    override fun C() = castPlayer.C()

    override fun C0() = castPlayer.C0()

    override fun D() = castPlayer.D()

    /**
     * Reads castPlayer's field A directly instead of calling a method. G0, X, e, e0, p and s0
     * likewise return castPlayer's fields e, f, t, r, s and q.
     */
    override fun D0(): MediaMetadata = castPlayer.A

    override fun E(): z2.e_2 = z2.e_2.i

    override fun E0(mediaItems: List<MediaItem>) = castPlayer.E0(mediaItems)

    override fun F(index: Int, mediaItem: MediaItem) = castPlayer.F(index, mediaItem)

    /**
     * Y, b0 and x0 return this same castPlayer.F0() call, so all four answer alike.
     */
    override fun F0(): Long = castPlayer.F0()

    override fun G(value: Int, enabled: Boolean) {
    }

    override fun G0(): Long = castPlayer.e

    override fun H(): m_2 = y2.c_2.B

    /**
     * Routes through seekTo, so it ends in castPlayer.W0 with 5 as the first argument, exactly as
     * seekTo does.
     */
    override fun seekToPosition(positionMs: Long) {
        seekTo(positionMs)
    }

    override fun I() {
    }

    override fun I0(): MediaItem? = castPlayer.I0()

    override fun J(from: Int, to: Int) {
    }

    /**
     * J0 answers true, and c, l, t0 and v0 answer false, without asking castPlayer.
     */
    override fun J0(): Boolean = true

    override fun K(value: Int) {
    }

    /**
     * Follows a chain from the shared cast context in wb.b_2.n to its manager, then the session
     * that manager's c() returns, then that session's client. It returns the client's c() value.
     */
    override fun getRemoteClientState(): Int? {
        // Forces class initialisation of the shared cast context holder.
        wb.b_2.l
        C_2.e()
        val context = wb.b_2.n
        if (context != null) {
            C_2.e()
            val manager = context.b
            if (manager != null) {
                val session = manager.c()
                if (session != null) {
                    C_2.e()
                    val client = session.j
                    if (client != null) {
                        return client.c()
                    }
                }
            }
        }
        // Reached when the context, manager, session or client is null, so callers must treat null
        // as no client state being available.
        return null
    }

    /**
     * L and k0 return -1, and j and q0 return 0, each a fixed value.
     */
    override fun L(): Int = -1

    /**
     * Calls this forwarder's j0, which hands item and positionMs unchanged to castPlayer.j0.
     */
    override fun setItem(item: MediaItem, positionMs: Long) {
        j0(item, positionMs)
    }

    override fun M(view: SurfaceView?) {
    }

    override fun M0(): Boolean = castPlayer.M0()

    override fun N(metadata: MediaMetadata) {
    }

    /**
     * True exactly when castPlayer's field p is non-null.
     */
    override fun hasRemoteClient(): Boolean = castPlayer.p != null

    override fun O(from: Int, to: Int, mediaItems: List<MediaItem>) =
        castPlayer.O(from, to, mediaItems)

    /**
     * Assigns castPlayer's field l directly, so passing null replaces any listener stored there.
     */
    override fun setSessionListener(listener: CastSessionListener?) {
        castPlayer.l = listener
    }

    override fun P(value: Int) = castPlayer.P(value)

    override fun P0(command: Int): Boolean = castPlayer.P0(command)

    override fun Q(from: Int, to: Int) = castPlayer.Q(from, to)

    override fun Q0(): Boolean = castPlayer.Q0()

    override fun R(value: Float) {
    }

    /**
     * Always the main looper, whichever thread constructs or calls the forwarder.
     */
    override fun R0(): Looper = Looper.getMainLooper()

    override fun S() = castPlayer.S()

    override fun S0(): Boolean = castPlayer.S0()

    override fun T(mediaItems: List<MediaItem>, index: Int, positionMs: Long) =
        castPlayer.T(mediaItems, index, positionMs)

    /**
     * Always null, and castPlayer is not asked.
     */
    override fun U(): PlaybackException? = null

    override fun V(playWhenReady: Boolean) = castPlayer.V(playWhenReady)

    override fun W(value: Int) = castPlayer.W(value)

    override fun X(): Long = castPlayer.f

    override fun Y(): Long = castPlayer.F0()

    override fun Z(index: Int, mediaItems: List<MediaItem>) = castPlayer.Z(index, mediaItems)

    override fun a() = castPlayer.a()

    override fun a0(mediaItem: MediaItem) = castPlayer.a0(mediaItem)

    override fun b() {
    }

    override fun b0(): Long = castPlayer.F0()

    override fun c(): Boolean = false

    override fun c0() = castPlayer.c0()

    override fun d(value: Float) = castPlayer.d(value)

    override fun d0(value: Int) {
    }

    override fun e(): Int = castPlayer.t

    override fun e0(): h0_2 = castPlayer.r

    override fun f(value: Int) = castPlayer.f(value)

    override fun f0(): MediaMetadata = MediaMetadata.W

    override fun g(): Int = castPlayer.g()

    override fun g0(): Boolean = castPlayer.g0()

    /**
     * Takes castPlayer.w(), the same call that w() makes.
     */
    override fun getDuration(): Long = castPlayer.w()

    /**
     * Fixed at 1.0f and not read from castPlayer.
     */
    override fun getVolume(): Float = 1.0f

    override fun h(): PlaybackParameters = castPlayer.h()

    override fun h0(parameters: f0_2) {
    }

    override fun i(parameters: PlaybackParameters) = castPlayer.i(parameters)

    override fun i0(): B2.c_2 = B2.c_2.c

    override fun j(): Int = 0

    override fun j0(mediaItem: MediaItem, positionMs: Long) = castPlayer.j0(mediaItem, positionMs)

    override fun k(surface: Surface?) {
    }

    override fun k0(): Int = -1

    override fun l(): Boolean = false

    override fun l0(): Int = castPlayer.l0()

    override fun m(): Long = castPlayer.m()

    override fun m0(enabled: Boolean) {
    }

    override fun n(): Long = castPlayer.n()

    override fun n0(view: SurfaceView?) {
    }

    /**
     * Forwards to castPlayer.V0 with false as the third argument, which callers of o cannot
     * change.
     */
    override fun o(index: Int, positionMs: Long) = castPlayer.V0(index, positionMs, false)

    override fun o0(from: Int, to: Int) = castPlayer.o0(from, to)

    override fun p(): Player.Commands = castPlayer.s

    override fun p0(from: Int, to: Int, newIndex: Int) = castPlayer.p0(from, to, newIndex)

    /**
     * pause and play are castPlayer.V(false) and castPlayer.V(true), the same call V makes with
     * its playWhenReady argument.
     */
    override fun pause() = castPlayer.V(false)

    override fun play() = castPlayer.V(true)

    override fun q(): Boolean = castPlayer.q()

    override fun q0(): Int = 0

    override fun r() = castPlayer.r()

    override fun r0(mediaItems: List<MediaItem>) = castPlayer.r0(mediaItems)

    override fun s(attributes: z2.e_2, enabled: Boolean) {
    }

    override fun s0(): Z = castPlayer.q

    /**
     * Always passes 5 as W0's first argument; only the position comes from the caller.
     */
    override fun seekTo(positionMs: Long) = castPlayer.W0(5, positionMs)

    override fun stop() = castPlayer.stop()

    override fun t(enabled: Boolean) {
    }

    override fun t0(): Boolean = false

    override fun u(): Int = castPlayer.u()

    override fun u0() {
    }

    /**
     * A fixed 3000L, not read from castPlayer.
     */
    override fun v(): Long = 3000L

    override fun v0(): Boolean = false

    override fun w(): Long = castPlayer.w()

    override fun w0(): f0_2 = f0_2.Q

    /**
     * x() and l0() make the same call, castPlayer.l0().
     */
    override fun x(): Int = castPlayer.l0()

    override fun x0(): Long = castPlayer.F0()

    override fun y(listener: O_2) = castPlayer.y(listener)

    override fun y0(value: Int) {
    }

    override fun z(view: TextureView?) {
    }

    override fun z0() = castPlayer.z0()
}
