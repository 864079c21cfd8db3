package session

import C2.G_2
import O3.a0_2
import O3.l0_2
import O3.o1_2
import O3.p0_2
import O3.r0_2
import Tc.P_2
import Tc.m0_2
import android.app.PendingIntent
import android.os.Bundle
import android.os.Looper
import com.qualarel.zumba.audio.MediaService
import com.meldetor.player.session.CurrentSession
import z2.Q_2
import rx.internal.util.ScalarSynchronousObservable

class MediaServiceHandler(
    private val service: MediaService,
    private val index: Int,
) : (Any?) -> Any? {
    /**
     * index decides what arg is, and each branch casts it to its own type.
     */
    override fun invoke(arg: Any?): Any? {
        service.run {
            when (index) {
                0 -> {
                    arg as CurrentSession?
                    log("currentMediaSession changed $arg")
                    // A null session gives ScalarSynchronousObservable.create(null) rather than a null result.
                    return arg?.observePlayer() ?: ScalarSynchronousObservable.create(null)
                }
                1 -> {
                    arg as Boolean
                    if (arg) {
                        log("acquireLocks")

                        with(wifiLock) {
                            // Checked first so repeated true values do not stack wifi lock
                            // acquisitions.
                            if (!isHeld) acquire()
                        }

                        // Expires by itself after 7,200,000 ms (two hours), even if releaseLocks
                        // never runs.
                        wakeLock.value.acquire(7200000L)
                    } else {
                        releaseLocks()
                    }
                }
                2 -> {
                    canSeekToNext = arg as Boolean
                }
                3 -> {
                    arg as Q_2?
                    "currentPlayer changed $arg".let { log(it) }
                    // A null player leaves any existing session untouched.
                    if (arg == null) {
                        log("no player")
                    } else {
                        val session = mediaSession
                        if (session == null) {
                            // The first player creates the session; later players are swapped into
                            // it through a new forwarding wrapper.
                            mediaSession = createNewMediaSession(arg)
                        } else {
                            val forwardingPlayer = SessionForwardingPlayer(this, arg)
                            C2.b_2.f(arg.J0())
                            // The new player must share the current player's looper, and this code
                            // must already run on that looper.
                            C2.b_2.f(arg.R0() === session.a().R0())
                            C2.b_2.l(arg.R0() === Looper.myLooper())
                            val impl = session.a
                            val playerInfo = impl.o
                            if (forwardingPlayer !== playerInfo.b as Q_2) {
                                // Keeps c, d and e from the old info and swaps only the player.
                                impl.s(
                                    playerInfo,
                                    o1_2(forwardingPlayer, playerInfo.c, playerInfo.d, playerInfo.e)
                                )
                            }
                            // The content intent is rebuilt and pushed again on every player
                            // change.
                            mediaSession?.contentIntent(createContentIntent())
                        }
                    }
                }
                else -> {
                    arg as Boolean
                    log("update shouldBeInForeground: $arg")
                    shouldBeInForeground = arg
                    if (!arg && mediaSession != null) {
                        // The task is posted to the handler rather than run inside this callback.
                        handler.post(ServiceTask(this, 0))
                    }
                }
            }
        }
        return Unit
    }

    // Updates the session activity and pushes it to every controller that supports it.
    private fun r0_2.contentIntent(intent: PendingIntent) {
        // When G_2.a is at least 31, the intent is checked with l0_2.a first.
        if (G_2.a >= 31) {
            C2.b_2.f(l0_2.a(intent))
        }
        val impl = a
        // An unchanged intent skips both the platform update and the controller notifications.
        if (impl.p != intent) {
            impl.p = intent
            impl.g.k.a.a.setSessionActivity(intent)

            val controllers = impl.f.c.t()
            for (i in 0 until controllers.size) {
                val controller = controllers[i] as p0_2
                // Controllers whose b is below 3 are not notified.
                if (controller.b >= 3) {
                    impl.b(controller, a0_2(intent, 2))
                }
            }
        }
    }

    private fun MediaService.createNewMediaSession(player: Q_2): r0_2 {
        val galleryPager = SessionForwardingPlayer(this, player)
        val butKnifeFeature = Cc.e_2(17)
        C2.b_2.f(player.J0())
        val extras = Bundle.EMPTY
        val customLayout = P_2.b
        val commands = m0_2.e
        val intent = createContentIntent()
        if (G_2.a >= 31) {
            C2.b_2.f(l0_2.a(intent))
        }
        val bitmapLoader = V.r_2(F2.h_2(this))
        return r0_2(
            this,
            galleryPager,
            intent,
            commands,
            butKnifeFeature,
            bitmapLoader,
        )
    }
}
