/*
 * Wraps one target object and a type code, and exposes callback-shaped methods (apply, test,
 * accept, call and the fixed-arity combiners m, i and a). Each of these casts the target to the
 * function type chosen by the method and type, and forwards its arguments. The target's runtime
 * type must match that choice, or the cast throws ClassCastException. c(File) carries most of the
 * logic: it parses a tensor weights file, renames the tensors, builds a Ba.b_2 from them, and
 * then, for each element of the target list, either fetches a missing rule file or hands the
 * existing one to a callback.
 */
package app.player

import Be.S_2
import Be.T_2
import Tc.L_2
import android.util.Log
import app.apprate.FeedbackMapper
import app.dispatch.PresenterCheck
import app.dispatch.Selector
import app.dispatch.Selector2
import app.either.BreakTimeOption
import app.factory.SoundEffectsHandler
import app.main.EventHandler
import app.main.SessionRefreshHandler
import app.main.StateCombiner
import app.playlist.PlaylistCombiner
import app.playlist.PlaylistMapper
import com.qualarel.zumba.audio.model.Playlist
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import kotlin.text.Charsets
import org.json.JSONObject
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1

// CallbackAdapter as first written: its casts name another version's targets (Selector, Selector2, SoundEffectsHandler,
// SessionRefreshHandler, ...), and c(File) (a model download callback), the type 10 event encoding, accept, i, a and
// call are library callbacks inlined that nothing in the build reaches (callers build types 4-8, 12 and 13, with
// CaseDispatcher, DispatchFunction, HomeFragment, LiveEffectListBinder and SoundEffectsCallbacks targets).
// Moved verbatim; this file stays out of the build.
private class CallbackAdapterUncalled(val target: Any, val type: Int) {
    /**
     * Treats target as a list of Ba.e_2. When any stage yields null, no rule file is touched at
     * all. Those stages are a short or truncated file, bad JSON, a name mapped to null, or a
     * failing Ba.b_2 constructor.
     */
    fun c(file: File) {
        val slaves = target as ArrayList<Ba.e_2>
        // The file holds a little-endian int with the JSON header length, the JSON header
        // mapping tensor names to shapes, then the little-endian float data of each tensor
        val weights: HashMap<String, Ba.a_2>? = run {
            // When La.a_2.b returns true for Ba.i_2, parsing is skipped and weights stays null.
            if (La.a_2.b(Ba.i_2::class.java)) {
                return@run null
            }
            try {
                try {
                    val stream = FileInputStream(file)
                    // available() sizes the buffer in one step. If fewer bytes arrive, readFully
                    // throws, and the inner catch turns that into null.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    try {
                        dataStream.readFully(bytes)
                    } finally {
                        dataStream.close()
                    }
                    // Fewer than four bytes cannot hold the header length prefix.
                    if (available < 4) {
                        return@run null
                    }
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // Tensor data starts right after the prefix and the header: a 100-byte header
                    // puts the first tensor at offset 104.
                    var offset = jsonLength + 4
                    if (available < offset) {
                        return@run null
                    }
                    val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                    val names = json.names()
                    val length = names.length()
                    val keys = arrayOfNulls<String>(length)
                    for (index in 0 until length) {
                        keys[index] = names.getString(index)
                    }
                    // JSONObject.names() has no fixed order, so sorting the names fixes the order
                    // in which tensor data is consumed. The file must store tensors in that sorted
                    // order.
                    keys.sort()
                    val result = HashMap<String, Ba.a_2>()
                    for (key in keys) {
                        if (key == null) {
                            continue
                        }
                        val shapeArray = json.getJSONArray(key)
                        val dimensions = shapeArray.length()
                        val shape = IntArray(dimensions)
                        var count = 1
                        for (index in 0 until dimensions) {
                            shape[index] = shapeArray.getInt(index)
                            // A shape of [2, 3] gives count 6 and size 24 bytes. An empty shape
                            // keeps count 1, a single float.
                            count *= shape[index]
                        }
                        val size = count * 4
                        val end = offset + size
                        // A tensor running past the end discards the whole map rather than
                        // returning the tensors read so far.
                        if (end > available) {
                            return@run null
                        }
                        val buffer = ByteBuffer.wrap(bytes, offset, size)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = Ba.a_2(shape)
                        buffer.asFloatBuffer().get(tensor.c, 0, count)
                        result[key] = tensor
                        offset = end
                    }
                    result
                } catch (e: Exception) {
                    null
                }
            } catch (e: Throwable) {
                La.a_2.a(Ba.i_2::class.java, e)
                null
            }
        }
        // Renames the tensors by the model's key mapping; a key mapped to null drops all weights
        val renamedWeights: HashMap<String, Ba.a_2>? = run {
            if (weights == null) {
                return@run null
            }
            val result = HashMap<String, Ba.a_2>()
            val mapping: Map<String, String>? = if (!La.a_2.b(Ba.b_2::class.java)) {
                try {
                    Ba.b_2.m
                } catch (e: Throwable) {
                    La.a_2.a(Ba.b_2::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((name, tensor) in weights) {
                var key = name
                if (mapping != null && mapping.containsKey(name)) {
                    // Names absent from the mapping keep their own name. If two names map to one
                    // key, the one the HashMap visits last wins.
                    key = mapping[name] ?: return@run null
                }
                result[key] = tensor
            }
            result
        }
        val model = if (renamedWeights != null) {
            try {
                Ba.b_2(renamedWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (slave in slaves) {
                // The name joins slave.a and slave.d, so a = "x" and d = 2 give "x_2_rule" inside
                // the directory returned by Ba.i_2.b().
                val ruleFileName = "${slave.a}_${slave.d}_rule"
                val callback = Ad.a_2(1, slave, model)
                val ruleFile = File(Ba.i_2.b(), ruleFileName)
                val ruleUri = slave.c
                // Only a missing file with a non-null URI is fetched, with callback passed to the
                // fetch. In every other case callback.c receives the file directly, even when it
                // does not exist.
                if (ruleUri != null && !ruleFile.exists()) {
                    Aa.l(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.c(ruleFile)
            }
        }
    }

    /**
     * Each listed type casts target to a different function type, and every unlisted type falls to
     * FeedbackMapper. Type 10 ignores target: it encodes the S_2 value with T_2.b.f, logs its
     * a.name, and returns the UTF-8 bytes of the encoding.
     */
    fun apply(value: Any?): Any? {
        when (type) {
            0 -> return (target as Selector)(value) as String
            2 -> return (target as Selector)(value) as Map<*, *>
            13 -> return (target as SoundEffectsHandler).invoke(value)
            15 -> return (target as Selector2)(value) as BreakTimeOption
            7 -> return (target as PlaylistMapper).invoke(value)
            10 -> {
                val eventGDT = value as S_2
                val encodedEventGDT = T_2.b.f(eventGDT)
                Log.d("EventGDTLogger", "Session Event Type: " + eventGDT.a.name)
                return encodedEventGDT.toByteArray(Charsets.UTF_8)
            }
            21 -> return (target as SessionRefreshHandler).invoke(value)
            22 -> return (target as SessionRefreshHandler).invoke(value)
            1 -> return (target as SourceMapper).invoke(value)
            5 -> return (target as Selector2).invoke(value) as List<*>
            else -> return (target as FeedbackMapper).invoke(value)
        }
    }

    fun accept(value: Any?) {
        (target as L_2).a(value as C3.a_2)
    }

    /**
     * Types 26 and 12 pick their own handlers, and every other type treats target as a Selector. A
     * result that is not a Boolean throws at the cast.
     */
    fun test(value: Any): Boolean {
        when (type) {
            26 -> return (target as SessionRefreshHandler).invoke(value) as Boolean
            12 -> return (target as SoundEffectsHandler).invoke(value) as Boolean
            else -> return (target as Selector).invoke(value) as Boolean
        }
    }

    fun m(a: Any?, b: Any?, c: Any?): Any? {
        return (target as PlaylistCombiner).invoke(a, b, c) as Playlist
    }

    fun i(item: Any?, user: Any?): Any? {
        return (target as PresenterCheck).invoke(item, user) as Boolean
    }

    fun a(lhs: Any?, mhs: Any?, rhs: Any?, u: Any?, v: Any?): Any? {
        return (target as StateCombiner).invoke(lhs, mhs, rhs, u, v)
    }

    /**
     * Both branches invoke target as an EventHandler, so type 17 behaves like any other type.
     */
    fun call(value: Any?) {
        when (type) {
            17 -> {
                val callback = target as EventHandler
                callback.invoke(value)
            }
            else -> {
                val callback = target as EventHandler
                callback.invoke(value)
            }
        }
    }
}
