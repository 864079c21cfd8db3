/*
 * Adds a private extension on AsyncLoader that picks one value-producing action by the loader's
 * integer kind and runs it against source, casting source to the type that action expects. Kinds
 * 2, 3 and 4 are tested after the large block. Every other kind enters one chain of nested
 * inequality checks, where each fall-through point handles exactly one kind from 6 to 25, and any
 * kind outside 2 to 25 ends in the config-file read at the innermost level. Each branch returns
 * straight out of the function, so at most one branch runs per call, and a source of the wrong
 * type fails its cast.
 */
package app.main
import Xc.G_2
import android.content.res.AssetFileDescriptor
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import ik.D_2
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.shared.J_2
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.core.Scheduler

// Kinds of AsyncLoader that no caller selects (callers: 0 AppStartupStreams, 1 PlayerEventHandler, 5 PlaylistDetailsViewModel), moved verbatim.
private fun AsyncLoader.uncalledKinds(): Any? {
    // source is read once into a local so every branch below casts the same reference.
    val source = this.source
    // run is inline, so each return inside its lambda leaves uncalledKinds itself; this block
    // returns or throws on every path, so the checks for kinds 4, 3 and 2 below are reached only
    // by those three kinds.
    if (kind != 2 && kind != 3 && kind != 4) run {
                                // Reading the chain: the code right after the closing brace of
                                // each if (kind != N) is the branch for kind N, so kind 25 lands
                                // at the we.j_2 lookup and kind 6 at the body writer near the
                                // bottom.
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        if (kind != 12) {
                                                            if (kind != 13) {
                                                                if (kind != 14) {
                                                                    if (kind != 15) {
                                                                        if (kind != 16) {
                                                                            if (kind != 17) {
                                                                                if (kind != 18) {
                                                                                    if (kind != 19) {
                                                                                        if (kind != 20) {
                                                                                            if (kind != 21) {
                                                                                                if (kind != 22) {
                                                                                                    if (kind != 23) {
                                                                                                        if (kind != 24) {
                                                                                                            if (kind != 25) {
                                                                                                                // Reached by every kind outside 2 through 25,
                                                                                                                // including negatives and 26 upward: reads the whole
                                                                                                                // file named configStorage.b, parses it as a JSON
                                                                                                                // object and passes it to xe.e_2.a.
                                                                                                                val configStorage = source as xe.n_2
                                                                                                                // Locking on configStorage means two calls sharing
                                                                                                                // that object never read the file at the same time.
                                                                                                                synchronized(configStorage) {
                                                                                                                    var fileInputStream: FileInputStream? = null
                                                                                                                    try {
                                                                                                                        fileInputStream = configStorage.a.openFileInput(configStorage.b)
                                                                                                                        // The buffer is sized from available() on the
                                                                                                                        // freshly opened stream and filled with a single
                                                                                                                        // read call.
                                                                                                                        val bytes = ByteArray(fileInputStream.available())
                                                                                                                        fileInputStream.read(bytes, 0, bytes.size)
                                                                                                                        // Bytes are decoded as UTF-8 before parsing; text
                                                                                                                        // that is not a JSON object throws JSONException and
                                                                                                                        // yields null.
                                                                                                                        return xe.e_2.a(JSONObject(String(bytes, Charsets.UTF_8)))
                                                                                                                    } catch (e: JSONException) {
                                                                                                                        return null
                                                                                                                    } catch (e: FileNotFoundException) {
                                                                                                                        // A missing file gives null rather than an error;
                                                                                                                        // other IOExceptions from open, read or close are
                                                                                                                        // not caught here and reach the caller.
                                                                                                                        return null
                                                                                                                    } finally {
                                                                                                                        // Runs on every exit, including the returns above,
                                                                                                                        // so the stream is closed whether parsing succeeded
                                                                                                                        // or not; the null check covers an open that threw
                                                                                                                        // before assignment.
                                                                                                                        fileInputStream?.close()
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Kind 25: returns whatever configComponent.a gives
                                                                                                            // for the key "firebase", unchanged.
                                                                                                            val configComponent = source as we.j_2
                                                                                                            return configComponent.a("firebase")
                                                                                                        }
                                                                                                        // Kind 24: true when s() on the job service's h
                                                                                                        // field, cast to o7.e_2, returns non-null.
                                                                                                        val jobService = source as FenmeLioJobService
                                                                                                        return (jobService.h as o7.e_2).s() != null
                                                                                                    }
                                                                                                    // Kind 23: the result is whatever d() on the pi.d_2
                                                                                                    // source returns.
                                                                                                    val statusManager = source as pi.d_2
                                                                                                    return statusManager.d()
                                                                                                }
                                                                                                // Kind 22: an empty reference becomes k6.d_2 built
                                                                                                // with a null value and a fresh Throwable; otherwise
                                                                                                // k6.d_2.c wraps the held value.
                                                                                                val streamState_1 = source as AtomicReference<*>
                                                                                                return if (streamState_1.get() == null) {
                                                                                                    k6.d_2(null, Throwable())
                                                                                                } else {
                                                                                                    k6.d_2.c(streamState_1.get())
                                                                                                }
                                                                                            }
                                                                                            val videoPlayer = source as com.qualarel.zumba.view.video.player.f_2
                                                                                            return videoPlayer.v
                                                                                        }
                                                                                        // Kind 20: true only when playerState.b.a() returns
                                                                                        // an E7.l instance; the cast of g to E7.l fails for
                                                                                        // any other type.
                                                                                        val playerSource = source as F7.a_2
                                                                                        val playerState = playerSource.g as E7.l
                                                                                        return playerState.b.a() is E7.l
                                                                                    }
                                                                                    // Kind 19: normalizes the cached value in three
                                                                                    // passes, each accepting only c5.e_2 or c5.h_2 and
                                                                                    // throwing NoWhenBranchMatchedException for any
                                                                                    // other subtype.
                                                                                    val history = source as l8.e_2
                                                                                    var cached: c5.f_2 = history.e.c()
                                                                                    if (cached !is c5.e_2) {
                                                                                        if (cached !is c5.h_2) {
                                                                                            throw NoWhenBranchMatchedException()
                                                                                        }
                                                                                        val value = cached.a
                                                                                        // An h_2 holding an empty list becomes the e_2
                                                                                        // singleton, so history.b below only ever gets a
                                                                                        // non-empty list; for example, a cached empty list
                                                                                        // returns emptyList() without calling b.
                                                                                        cached = if (!(value as List<*>).isEmpty()) {
                                                                                            c5.h_2(value)
                                                                                        } else {
                                                                                            c5.e_2.a
                                                                                        }
                                                                                    }
                                                                                    if (cached !is c5.e_2) {
                                                                                        if (cached !is c5.h_2) {
                                                                                            throw NoWhenBranchMatchedException()
                                                                                        }
                                                                                        // Only the h_2 case goes through history.b; its
                                                                                        // output is rewrapped so the final pass can unwrap
                                                                                        // it the same way.
                                                                                        val converted = history.b(cached.a as List<*>)
                                                                                        cached = c5.h_2(converted)
                                                                                    }
                                                                                    val items: Any?
                                                                                    if (cached is c5.e_2) {
                                                                                        items = emptyList<Any?>()
                                                                                    } else {
                                                                                        if (cached !is c5.h_2) {
                                                                                            throw NoWhenBranchMatchedException()
                                                                                        }
                                                                                        items = cached.a
                                                                                    }
                                                                                    // The result is a nullable List; the cast fails if
                                                                                    // history.b produced something that is not a list.
                                                                                    return items as List<*>?
                                                                                }
                                                                                // Kind 18: passes the entry at index 8 of the shared
                                                                                // array o7.g_2.B to settings.o.o and returns the
                                                                                // result as a nullable Set.
                                                                                val settings = (source as J_2).b as o7.g_2
                                                                                val kPropertyArr = o7.g_2.B
                                                                                return settings.o.o(kPropertyArr[8]) as Set<*>?
                                                                            }
                                                                            // Kind 17: unlike kind 19 there is no empty-list
                                                                            // normalization, so recentItems.b is called even for
                                                                            // an e_2 value, receiving an empty list.
                                                                            val recentItems = source as k8.c_2
                                                                            val cached = recentItems.e.c()
                                                                            val items: Any?
                                                                            if (cached is c5.e_2) {
                                                                                items = emptyList<Any?>()
                                                                            } else {
                                                                                if (cached !is c5.h_2) {
                                                                                    throw NoWhenBranchMatchedException()
                                                                                }
                                                                                items = cached.a
                                                                            }
                                                                            return recentItems.b(items as List<*>)
                                                                        }
                                                                        // Kind 16: the source itself is the result, returned
                                                                        // as a nullable AssetFileDescriptor.
                                                                        return source as AssetFileDescriptor?
                                                                    }
                                                                    // Kind 15: returns what the static helper
                                                                    // CrashlyticsCore.b gives for this instance.
                                                                    return CrashlyticsCore.b(source as CrashlyticsCore)
                                                                }
                                                                val activity = source as PlaylistTipsActivity
                                                                return activity.pagerAdapter.c()
                                                            }
                                                            val holder = source as X7.g_2
                                                            return holder.d
                                                        }
                                                        // Kind 12: same pattern as kind 18 but through
                                                        // settings2.q with index 10; the value is cast to
                                                        // Number and narrowed with toInt(), so null fails
                                                        // the cast and a Long above Int.MAX_VALUE wraps.
                                                        val settings2 = (source as W6.a_2).g as o7.g_2
                                                        val kPropertyArr2 = o7.g_2.B
                                                        return (settings2.q.o(kPropertyArr2[10]) as Number).toInt()
                                                    }
                                                    // Kind 11: index 9 through settings4.p, converted to
                                                    // Int the same way as kind 12.
                                                    val settings4 = (source as U6.e_2).i as o7.g_2
                                                    val kPropertyArr4 = o7.g_2.B
                                                    return (settings4.p.o(kPropertyArr4[9]) as Number).toInt()
                                                }
                                                // Kind 10: returns the g field of the U6.b_2 source,
                                                // which may be null.
                                                return (source as U6.b_2).g as Pi.q_2?
                                            }
                                            // Kind 9: an h_2 value is logged as a cache hit under
                                            // the tag in cacheLoader.i, then wrapped as
                                            // c5.b_2(S4.b_2(value)); an e_2 value gives
                                            // c5.b_2(S4.a_2()); anything else throws.
                                            val cacheLoader = source as S4.f_2
                                            val cached = cacheLoader.b.c()
                                            val isHit = cached is c5.h_2
                                            if (isHit) {
                                                Log.v(cacheLoader.i, "cache hit")
                                            }
                                            val result: c5.b_2
                                            if (cached is c5.e_2) {
                                                result = c5.b_2(S4.a_2())
                                            } else {
                                                if (!isHit) {
                                                    throw NoWhenBranchMatchedException()
                                                }
                                                result = c5.b_2(S4.b_2((cached as c5.h_2).a))
                                            }
                                            return result
                                        }
                                        // Kind 8: a null map from g.a() is replaced by an empty
                                        // map, so this branch never returns null.
                                        val map = (source as R6.x_2).g.a() as Map<*, *>?
                                        return map ?: emptyMap<Any?, Any?>()
                                    }
                                    // Kind 7: reads the stored value for next_alarm_manager_id
                                    // through A().n, returns it, and writes the following id back
                                    // through A().o.
                                    val database = (source as M1.w_2).b as WorkDatabase
                                    val lastId = database.A().n("next_alarm_manager_id")
                                    // No stored value counts as 0.
                                    val intId = if (lastId != null) lastId.toInt() else 0
                                    // Example: stored 5 returns 5 and stores 6; nothing stored
                                    // returns 0 and stores 1; stored Int.MAX_VALUE returns
                                    // Int.MAX_VALUE and stores 0 instead of overflowing to a
                                    // negative.
                                    val nextId = if (intId != Int.MAX_VALUE) intId + 1 else 0
                                    database.A().o(O4.d_2("next_alarm_manager_id", nextId.toLong()))
                                    return intId
                                }
                                // Kind 6: writes the body through a sink from ik.b_2.b and flushes
                                // it, so buffered bytes are out before the end marker is sent.
                                val bodyWriter = source as Ke.k_2
                                val body = bodyWriter.b
                                val sink: D_2 = ik.b_2.b(body)
                                bodyWriter.a.c(sink)
                                sink.flush()
                                // getAndSet makes the closing step atomic: the first caller sees
                                // false and goes on to send END_OF_BODY to the second element of
                                // body.e(), while any later call on the same body throws, but only
                                // after its write and flush have run.
                                if (body.b.getAndSet(true)) {
                                    throw IllegalStateException("Already closed")
                                }
                                (body.e().second as G_2).k(Ke.n_2.END_OF_BODY)
                                return null
    }
    // Kind 4: returns the f field of the H8.m_2 source.
    if (kind == 4) run {
                        return (source as H8.m_2).f
    }
    // Kind 3: runs c() on the source for its effect and returns Unit, not the call's result.
    if (kind == 3) run {
                    (source as Gh.k_2).c()
                    return Unit
    }
    // Only kind 2 gets here, since every other kind has already returned; the c field of the
    // G8.h_2 source is the result.
    run {
                return (source as G8.h_2).c
    }
}
