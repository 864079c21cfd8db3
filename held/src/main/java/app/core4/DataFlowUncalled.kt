/*
 * Gathers unrelated callbacks whose behaviour partly depends on kind: bitmap creation and
 * recycling, JSON requests stamped with a createdAt time, error-code maps that are built in or
 * parsed from JSON, a lazily created shared R5.f_2, and a packer that turns characters into
 * codewords. The packer is the one multi-step path: f reads characters from Re.c_2, advancing its
 * position d. Each character goes through encodeChar into a buffer of values in 0..39, and once
 * the loop ends, handleEndOfData writes the buffer through flushTriplet into c and resets e to 0.
 * State shared across calls lives in two static fields, Ga.n_2.e and R5.f_2.f, each filled on
 * first use.
 */
package app.core4

import Ze.i0_2
import Ze.l
import Ze.s0_2
import Ze.t_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import logging.DebugLog
import app.playlist.feedback.PlaylistFeedbackDialog
import com.qualarel.zumba.audio.MediaService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.player.audio.model.AudioTrack
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import dagger.android.AndroidInjector
import rx.functions.Action1
import rx.functions.Func1

// Members of DataFlow that nothing calls (no caller builds a DataFlow; only DataFlow.stopMediaService is called), moved verbatim.
open class DataFlowUncalled(@JvmField val kind: Int) : s0_2, Hd.h_2, Func1, c3.n_2, AndroidInjector<Any>, Action1, Pb.d_2, Pi.Z, R9.a_2, Re.b_2 {

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun b() {}

    /**
     * Only the first line of the stream is read, and anything after it is ignored.
     */
    @Throws(IOException::class)
    override fun c(uri: Uri, input: F2.i_2): Any? {
        return C2.G_2.S(BufferedReader(InputStreamReader(input)).readLine())
    }

    override fun call(o: Any?) {
        Ok.e_2.f.b()
    }

    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The body is stamped before the request is built, so createdAt is part of what is sent; each
     * call runs the POST on a new i0_2.
     */
    override fun e(apiKey: String?, resourcePath: String?, json: JSONObject, authToken: String?) {
        addCreatedAt(json)
        val request = l(apiKey, resourcePath, json, "POST", authToken)
        i0_2().execute(request)
    }

    // Packs the input three values at a time into pairs of codewords.
    override fun f(context: Re.c_2) {
        // Holds encodeChar values until they are written; each full group of three counts as two
        // codewords.
        val buffer = StringBuilder()
        while (context.b()) {
            val current = context.a()
            context.d++
            var lastCharSize = encodeChar(current, buffer)
            // Shift binds looser than division, so this is (length / 3) * 2: for example, 7
            // buffered values hold 2 full triplets and count as 4 codewords.
            val unwritten = buffer.length / 3 shl 1
            val codewordCount = context.c.length + unwritten
            context.c(codewordCount)
            // This is the room left in context.f.b after the codewords already written plus those
            // still buffered.
            val available = context.f.b - codewordCount
            // Once input runs out, awkward trailing values are taken back: the last character's
            // values are deleted and d is stepped back. The previous character is then encoded
            // into a scratch builder only to learn its size for the next check.
            if (!context.b()) {
                val removed = StringBuilder()
                // A two-value remainder is kept only when exactly two codewords of room remain.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removed)
                    context.f = null
                }
                // A one-value remainder keeps being trimmed while the last character took more
                // than three values, or took at most three with room other than exactly one.
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removed)
                    context.f = null
                }
                break
            }
            // Mode is re-checked only on triplet boundaries, so a partial triplet never ends the
            // loop here.
            if (buffer.length % 3 != 0) {
                continue
            }
            val pos = context.d
            val mode = getEncodingMode()
            // If the mode computed for the input from d no longer equals getEncodingMode, e is set
            // to 0 and packing stops; buffered values are still written by handleEndOfData.
            if (com.bumptech.glide.d_2.K(context.a, pos, mode) != getEncodingMode()) {
                context.e = 0
                break
            }
        }
        handleEndOfData(context, buffer)
    }

    override fun g(apiKey: String?, resourcePath: String?, json: JSONObject, authToken: String?, handler: t_2?) {
        addCreatedAt(json)
        val request = l(apiKey, resourcePath, json, "GET", authToken, handler)
        i0_2().execute(request)
    }

    override fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun i(level: Int) {}

    // Accepts the value and does nothing with it, whatever the kind.
    override fun j(o: Any?) {}

    override fun k() {}

    /**
     * Checks run in order, so space maps to 3 before the control-character range. For example, '0'
     * (48) gives the single value 4, 'A' (65) gives 14, and '!' (33) gives the pair 1, 0.
     */
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        if (c == ' ') {
            buffer.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            buffer.append(c - 44)
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            buffer.append(c - 51)
            return 1
        }
        // A control character keeps its own code, 0 to 31, as the second value.
        if (c < ' ') {
            buffer.append('\u0000')
            buffer.append(c)
            return 2
        }
        if (c >= '!' && c <= '/') {
            buffer.append('\u0001')
            buffer.append(c - 33)
            return 2
        }
        if (c >= ':' && c <= '@') {
            buffer.append('\u0001')
            buffer.append(c - 43)
            return 2
        }
        if (c >= '[' && c <= '_') {
            buffer.append('\u0001')
            buffer.append(c - 69)
            return 2
        }
        if (c >= '`' && c <= '\u007f') {
            buffer.append('\u0002')
            buffer.append(c - 96)
            return 2
        }
        // Characters above 127 are written as a shift followed by the character minus 128.
        buffer.append("\u0001\u001e")
        return encodeChar(c - 128, buffer) + 2
    }

    /**
     * The map is built on first use and stored in the static Ga.n_2.e, and every later call
     * returns that stored map. The lock is taken on this object, so it only orders callers that
     * use the same instance.
     */
    @Synchronized
    open fun getErrorClassification(): Ga.n_2 {
        if (Ga.n_2.e == null) {
            Ga.n_2.e = buildErrorClassification()
        }
        return Ga.n_2.e as Ga.n_2
    }

    /**
     * The mode is fixed at 1; f stops when the mode for the remaining input differs from it.
     */
    open fun getEncodingMode(): Int {
        return 1
    }

    /**
     * Kind 8 returns the value as a Boolean, and kind 9 reads e from a Gd.e_2; a value of any
     * other type fails the cast. Every other kind returns true.
     */
    override fun q(o: Any?): Boolean {
        return when (kind) {
            8 -> o as Boolean
            9 -> (o as Gd.e_2).e
            else -> true
        }
    }

    /**
     * versions.c is asked first, and a nonzero answer sets c to -1 and returns without asking
     * versions.b. Otherwise a nonzero versions.b sets c to 1. When both are 0, c keeps whatever
     * value Pb.c_2 gave it.
     */
    override fun r(context: Context, moduleId: String, versions: Pb.b_2): Pb.c_2 {
        val result = Pb.c_2()
        result.a = versions.c(context, moduleId)
        if (result.a != 0) {
            result.c = -1
            return result
        }
        result.b = versions.b(context, moduleId, true)
        if (result.b != 0) {
            result.c = 1
        }
        return result
    }

    /**
     * The field is checked once without the class lock and again inside it, so only the first
     * caller's context is used to build the instance.
     */
    open fun getSharedInstance(context: Context): R5.f_2 {
        val current = R5.f_2.f
        if (current == null) {
            return synchronized(DataFlowUncalled::class.java) {
                var instance = R5.f_2.f
                if (instance == null) {
                    instance = R5.f_2(context)
                    R5.f_2.f = instance
                }
                instance
            }
        }
        return current
    }

    /**
     * The buffer is written according to the remainder of its length modulo 3 and the room left in
     * context.f.b.
     */
    open fun handleEndOfData(context: Re.c_2, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 shl 1
        val rest = buffer.length % 3
        val codewordCount = context.c.length + unwritten
        context.c(codewordCount)
        val available = context.f.b - codewordCount
        // A two-value remainder is padded with 0 to make a full triplet; for example, 5 values
        // become 6 and are written as 4 codewords.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                flushTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                flushTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
            context.d--
        } else {
            // Any other remainder throws; the trimming in f is meant to leave only 0, 2, or 1 with
            // exactly one codeword of room.
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                flushTriplet(context, buffer)
            }
            if (available > 0 || context.b()) {
                context.d('\u00fe')
            }
        }
        // e is reset on every path that does not throw.
        context.e = 0
    }

    /**
     * Kind 14 returns null without touching Ok.e_2.f. Every other kind passes the input through
     * after calling a (kind 19) or e.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            14 -> null
            19 -> {
                Ok.e_2.f.a()
                o
            }
            else -> {
                Ok.e_2.f.e()
                o
            }
        }
    }

    override fun call(): Pi.c0_2 {
        return Pi.g0_2(16)
    }

    companion object {
        /**
         * Both maps give each code a null subcode set, the same shape parseErrorItems produces for
         * items without subcodes.
         */
        @JvmStatic
        fun buildErrorClassification(): Ga.n_2 {
            val firstGroup = hashMapOf<Int, Set<Int>?>(2 to null, 4 to null, 9 to null, 17 to null, 341 to null)
            val secondGroup = hashMapOf<Int, Set<Int>?>(102 to null, 190 to null, 412 to null)
            return Ga.n_2(null, firstGroup, secondGroup, null, null, null)
        }

        /**
         * Returns null when items is missing or empty. Entries that are not objects, or whose code
         * is 0 or missing, are skipped, so the result can be an empty map.
         */
        @JvmStatic
        fun parseErrorItems(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items: JSONArray? = json.optJSONArray("items")
            if (items != null && items.length() != 0) {
                val result = HashMap<Int, Set<Int>?>()
                var i: Int = 0
                val limit1: Int = items.length()
                if (i < limit1) {
                    while (true) {
                        val item: JSONObject? = items.optJSONObject(i)
                        if (item != null) {
                            val code = item.optInt("code")
                            if (code != 0) {
                                val subcodes: JSONArray? = item.optJSONArray("subcodes")
                                var subcodeSet: HashSet<Int>? = null
                                // An absent or empty subcodes array maps the code to null; an
                                // array of only zeros maps it to an empty set.
                                if (subcodes != null && subcodes.length() > 0) {
                                    val subcodeSet1 = HashSet<Int>()
                                    var j: Int = 0
                                    val limit2: Int = subcodes.length()
                                    if (j < limit2) {
                                        while (true) {
                                            val subcode = subcodes.optInt(j)
                                            if (subcode != 0) {
                                                subcodeSet1.add(subcode)
                                            }
                                            ++j
                                            if (j >= limit2) {
                                                break
                                            }
                                        }
                                    }
                                    subcodeSet = subcodeSet1
                                }
                                // A repeated code replaces the earlier entry.
                                result.put(code, subcodeSet)
                            }
                        }
                        ++i
                        if (i >= limit1) {
                            break
                        }
                    }
                }
                return result
            }
            return null
        }

        @JvmStatic
        fun getPlaylistId(fragment: PlaylistFeedbackDialog): Long {
            // requireArguments throws if the fragment has no arguments, and a missing key reads as
            // 0.
            return fragment.requireArguments().getLong("extras_playlist_id")
        }


        // Writes the first three buffered values as two codewords and drops them from the buffer.
        @JvmStatic
        fun flushTriplet(c: Re.c_2, buffer: StringBuilder) {
            // The three values are read as base-40 digits, plus 1, split into a high and a low
            // byte: for 3, 4, 14 the sum is 4800 + 160 + 14 + 1 = 4975, which gives 19 and 111.
            c.c.append(String(charArrayOf(
                    ((buffer[0].code * 1600 +
                      buffer[1].code * 40 +
                      buffer[2].code + 1) / 256).toChar(),
                    (((buffer[0].code * 1600 +
                       buffer[1].code * 40 +
                       buffer[2].code + 1) % 256).toChar()))))
            buffer.delete(0, 3)
        }

        @JvmStatic
        fun addCreatedAt(obj: JSONObject) {
            try {
                // The time is in whole seconds since the epoch and replaces any existing
                // createdAt.
                obj.put("createdAt", Date().time / 1000)
            } catch (e: JSONException) {
                // When the put fails, the object is left unchanged and the request still goes out
                // without createdAt.
                Ai.i_2.u("OnlineRequestProcessor", "Could not add createdAt timestamp to json object")
            }
        }
    }
}
