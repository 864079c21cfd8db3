/*
 * Implements an rx1 on-subscribe callback whose behavior is chosen by the kind given at
 * construction; each branch casts target to the source it expects and connects the incoming
 * Subscriber to it. The view kinds check the thread, add a listener, register its removal with the
 * subscriber and then pass the current value along. The other kinds defer to a factory, run a
 * Callable or a cloned retrofit Call, replay a stored error, share one source among many
 * subscribers, or forward to a Flowable or another on-subscribe. The no-argument constructor
 * builds kind 12 with a null target, so target must be assigned before call runs.
 */
package app.player.state

// Nothing in the tree constructs this BaseActivity (a merged rx1 on-subscribe; only SeekBarChangeListener and SeekBarListenerRemover, which it builds, name it): the whole file stays out of the build, verbatim.

import Gk.F_2
import Gk.P_2
import Gk.h0_2
import Gk.o0_2
import Gk.p0_2

import android.widget.SeekBar

import androidx.viewpager.widget.ViewPager

import app.ui.playlist.PlaylistUiUtils

import com.qualarel.zumba.widget.MaterialSeekBar
import com.qualarel.zumba.widget.swipe.NoSwipeableViewPager

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

import rx.exceptions.CompositeException
import rx.exceptions.OnCompletedFailedException
import rx.exceptions.OnErrorFailedException
import rx.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.core.Flowable
import rx.Observable
import rx.Subscriber
import rx.functions.Func0
import rx.subjects.BehaviorSubject
import retrofit2.Call
import rx.internal.util.ScalarSynchronousObservable

class BaseActivity(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Ak.j_2 {
    constructor() : this(null, 12)

    @Suppress("UNCHECKED_CAST")
    override fun call(v: Any?) {
        when (kind) {
            // The listener is added before the current progress is handed to the subscriber, and
            // its removal is registered with the subscriber through SeekBarListenerRemover.
            0 -> (target as MaterialSeekBar).let { tar ->
                val s = v as Subscriber<Any?>
                PlaylistUiUtils.checkMainThread()
                val listener = SeekBarChangeListener(s, this)
                tar.onSeekBarChangeListeners.add(listener)
                s.a.a(Rk.b_2(SeekBarListenerRemover(this, listener)))
                s.c(tar.progress)
            }

            1 -> (target as Gk.b_2).let { v_ ->
                val s = v as Subscriber<Any?>
                // Only the first subscriber wins the compareAndSet from null; any later one
                // receives an IllegalStateException through onError.
                if (v_.compareAndSet(null, s)) {
                    s.a.a(Rk.b_2(Bk.a_2(this, 1)))
                    val m = v_.a
                    // Only the caller that sets the emitting flag drains the buffer.
                    val drain = synchronized(m) {
                        if (!v_.b) {
                            v_.b = true
                            true
                        } else {
                            false
                        }
                    }
                    if (drain) {
                        // Items are polled and delivered outside the lock, and the emitting flag
                        // is cleared only under the lock after a last emptiness check, so an item
                        // queued meanwhile is picked up by this loop instead of being left behind.
                        while (true) {
                            val mm = v_.c.poll()
                            if (mm != null) {
                                Gk.i_2.a(
                                    v_.get() as Ak.m_2<Any?>,
                                    mm
                                )
                                continue
                            }
                            synchronized(m) {
                                if (v_.c.isEmpty()) {
                                    v_.b = false
                                    return
                                }
                            }
                        }
                    }
                } else {
                    s.onError(IllegalStateException("Only one subscriber allowed!"))
                }
            }

            2 -> (target as Func0<*>).let { tar ->
                val s = v as Subscriber<Any?>
                val observable: Observable<*>
                try {
                    // The factory runs again on every subscribe; if it throws, the error goes to
                    // G4.t_2.R with the subscriber and nothing is subscribed.
                    observable = tar.call() as Observable<*>
                } catch (e: Throwable) {
                    G4.t_2.R(e, s)
                    return
                }
                observable.A(h0_2(s, s, 1))
            }

            3 -> (target as Array<Any?>).let { tar ->
                val s = v as Subscriber<Any?>
                s.f(F_2(s, tar))
            }

            4 -> (target as Callable<*>).let { tar ->
                val s = v as Subscriber<Any?>
                // The producer is set on the subscriber before the Callable runs, and anything it
                // throws is routed through G4.t_2.R.
                val p = Hk.c_2(s)
                s.f(p)
                try {
                    p.a(tar.call())
                } catch (e: Throwable) {
                    G4.t_2.R(e, s)
                }
            }

            5 -> (target as Observable<*>).let { tar ->
                val s = v as Subscriber<Any?>
                val p = P_2(s)
                p.i = P_2.w
                val child = p.f as Subscriber<*>
                child.a.a(p)
                child.f(
                    Gk.d_2(
                        p,
                        0
                    )
                )
                tar.A(p)
            }

            6 -> (target as Throwable).let { tar ->
                (v as Subscriber<*>).onError(tar)
            }

            7 -> (target as AtomicReference<p0_2?>).let { tar ->
                val s = v as Subscriber<Any?>
                outer@ while (true) {
                    val current = tar.get()
                    val inner: p0_2
                    // A fresh p0_2 is made when there is none or when the current one's a.b flag
                    // is set; if the compareAndSet fails only spuriously, with the reference
                    // unchanged, it is simply tried again.
                    if (current == null || current.a.b) {
                        inner = p0_2(tar)
                        inner.a.a(Rk.b_2(Bk.a_2(inner, 5)))
                        // Start over when another thread replaced the reference first.
                        while (!tar.compareAndSet(current, inner)) {
                            if (tar.get() !== current) continue@outer
                        }
                    } else {
                        inner = current
                    }
                    val dst = o0_2(inner, s)
                    retry@ while (true) {
                        val subscribers = inner.v as AtomicReference<Any?>
                        val a = subscribers.get() as Array<o0_2?>
                        // When the subscriber array is the p0_2.A_3 sentinel, the inner loop
                        // breaks and the outer loop fetches or creates a new p0_2.
                        if (a === p0_2.A_3) {
                            break
                        }
                        // The array is copied on write: a copy one slot longer with dst at the end
                        // replaces the old one by compareAndSet, so two subscribers become three,
                        // and if another thread changed the array first, the copy is rebuilt from
                        // the new one.
                        val n = a.size
                        val b = arrayOfNulls<o0_2>(n + 1).also {
                            System.arraycopy(a, 0, it, 0, n)
                        }
                        b[n] = dst
                        while (!subscribers.compareAndSet(a, b)) {
                            if (subscribers.get() !== a) continue@retry
                        }
                        s.a.a(dst)
                        s.f(dst)
                        return
                    }
                }
            }

            8 -> target.let { tar ->
                val s = v as Subscriber<Any?>
                // ScalarSynchronousObservable.c decides which of two producers wraps the single
                // value tar.
                s.f(if (ScalarSynchronousObservable.c) Hk.d_2(s, tar) else Gk.q_2(s, tar))
            }

            9 -> (target as BehaviorSubject).let { tar ->
                tar.A(v as Subscriber<Any?>)
            }

            10 -> (target as NoSwipeableViewPager).let { tar ->
                val s = v as Subscriber<Any?>
                Bk.b_2.b()
                val pageChangeListener = ek.b_2(s, 1)
                s.a.a(ff.a_2(this, pageChangeListener))
                val pager: ViewPager = tar
                pager.b(pageChangeListener)
                s.c(pager.currentItem)
            }

            11 -> (target as SeekBar).let { tar ->
                val s = v as Subscriber<Any?>
                Bk.b_2.b()
                val seekChangeListener = hf.b_2(s)
                s.a.a(gf.a_2(this, 2))
                tar.setOnSeekBarChangeListener(seekChangeListener)
                s.c(
                    hf.c_2(
                        tar,
                        tar.progress,
                        false
                    )
                )
            }

            12 -> (target as Kk.u_2<Any>).let { tar ->
                tar.call(v as Subscriber<in Any>)
            }

            13 -> (target as Call).let { tar ->
                val s = v as Subscriber<Any?>
                // The Call is cloned so that each subscription executes its own request, because a
                // retrofit Call can be executed only once.
                val call = tar.clone()
                val callArbiter = wk.b_2(call, s)
                s.a.a(callArbiter)
                s.f(callArbiter)
                val r = try {
                    (call as Call).execute()
                } catch (e: Throwable) {
                    G4.t_2.P(e)

                    // On failure the arbiter is set to 3, and onError is reached only while
                    // callArbiter.c is false; anything thrown by onError is caught here, so no
                    // exception leaves the method.
                    callArbiter.set(3)
                    if (!callArbiter.c) {
                        try {
                            callArbiter.b.onError(e)
                        } catch (e2: OnCompletedFailedException) {
                            Ok.e_2.f.b()
                        } catch (e3: OnErrorFailedException) {
                            Ok.e_2.f.b()
                        } catch (e1: OnErrorNotImplementedException) {
                            Ok.e_2.f.b()
                        } catch (e2: Throwable) {
                            G4.t_2.P(e2)
                            CompositeException(e, e2)
                            Ok.e_2.f.b()
                        }
                    }
                    return
                }
                // From state 0 the response is stored and the state moves to 2, leaving delivery
                // for later; from state 1 it moves to 3 and a(r) delivers the response now. States
                // 2 and 3 are treated as impossible here and throw AssertionError.
                while (true) {
                    val freeState = callArbiter.get()
                    when (freeState) {
                        0 -> {
                            callArbiter.d = r
                            if (callArbiter.compareAndSet(0, 2)) {
                                return
                            }
                        }

                        1 -> {
                            if (callArbiter.compareAndSet(1, 3)) {
                                callArbiter.a(r)
                                return
                            }
                        }

                        2, 3 -> throw AssertionError()
                        else -> throw IllegalStateException("Unknown state: $freeState")
                    }
                }
            }

            else -> (target as Flowable).let { tar ->
                val s = v as Subscriber<Any?>
                // The subscription is passed to s.a.a and s.f before the Flowable is subscribed,
                // the same order the Call and Callable branches use.
                val subscription = zi.b_2(s)
                s.a.a(subscription)
                s.f(subscription)
                tar.b(subscription)
            }
        }
    }
}
