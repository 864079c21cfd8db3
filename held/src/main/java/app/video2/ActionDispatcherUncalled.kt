// Out of the build: nothing in the tree references app.video2.ActionDispatcher (an adapter merged from several interfaces; its
// only caller, AbstractVideoPresenter, now passes its PresenterLambdas as a plain function); it has errors of its own.
package app.video2

import app.effects.ComposeLambda
import app.main2.QuadConsumer
import app.prefs.LambdaDispatcher
import app.ui3.SingleMapper
import auth.NetworkMapFunction
import qualarel.com.zumbacommons.extensions.ExtensionLambdas
import audio.session.DeviceSwitchAction
import audio.session.PlaybackCombiner
import audio.session.PlaybackLambdas
import audio.session.PlayingDevices
import com.google.firebase.messaging.n_2
import okhttp3.EventListener
import android.util.Base64
import java.util.ArrayList
import java.util.HashMap
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate

/**
 * One object implements several single-method interfaces. target is the wrapped callback or store,
 * and kind chooses which cast and branch each method takes.
 */
class ActionDispatcher(
        val target: Any,
        val kind: Int
) : BiFunction, Function, hb.a_2, Predicate, Function3, Function4, EventListener.Factory {

    /**
     * The four-argument form ignores kind and always forwards to a QuadConsumer.
     */
    override fun a(p0: Any, p1: Any, p2: Any, p3: Any): Any =
            (target as QuadConsumer).invoke(p0, p1, p2, p3)

    /**
     * Kinds 15, 22 and 26 all route to PlaybackLambdas, and any kind not listed, such as 0 or 3,
     * goes to NetworkMapFunction.
     */
    override fun apply_2(p0: Any): Any = when(kind) {
        1 -> (target as PresenterLambdas).invoke(p0)
        6 -> (target as LambdaDispatcher).invoke(p0)
        12 -> (target  as ComposeLambda).invoke(p0)
        15 -> (target  as PlaybackLambdas).invoke(p0)
        20 -> (target as ExtensionLambdas).invoke(p0)
        // Kind 21 calls PlaybackLambdas only for its effect and returns true in place of that
        // call's result.
        21 -> {
            (target as PlaybackLambdas).invoke(p0)
            true
        }
        22 -> (target  as PlaybackLambdas).invoke(p0)
        25 -> (target  as SingleMapper).invoke(p0)
        26 -> (target  as PlaybackLambdas).invoke(p0)
        else -> (target as NetworkMapFunction).invoke(p0)
    }

    /**
     * Runs one database job chosen by kind. Each branch opens a transaction and ends it in
     * finally, and setTransactionSuccessful is reached only after the work succeeds, so a throw
     * leaves the transaction uncommitted.
     */
    override fun execute(): Any? {
        val target = this.target
        return when (kind) {
            2 -> {
                // Kind 2 clears the dropped-event rows and writes store.b.a() into
                // last_metrics_upload_ms inside one transaction, so both changes commit together
                // or not at all.
                val store = (target as fb.f_2).i as gb.g_2
                val database = store.e()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a())
                            .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            3 -> {
                val store = target as gb.g_2
                val metricsDefault = cb.a_2.e
                // Kind 3 prepares a builder with an empty list and an empty string, plus a map. It
                // then reads every dropped-event row through gb.g_2.f0 with a callback built from
                // these, and the result is cast to cb.a_2 and returned.
                val builder = n_2(13, false)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any?, Any?>()
                val database = store.e()
                database.beginTransaction()
                val metrics = try {
                    val result = gb.g_2.f0(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()), F4.s_2(store, map, builder, 13)) as cb.a_2
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            4 -> {
                val store = target as gb.g_2
                // Kind 4 sets the cutoff to store.b.a() minus store.d.d; for example, 5000 minus
                // 3000 gives 2000, so rows with timestamp_ms below 2000 qualify.
                val cutoff = store.b.a() - store.d.d
                val database = store.e()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Counting before deleting lets each transport's total reach store.p with
                    // MESSAGE_TOO_OLD. Both statements use the same args inside one transaction,
                    // so the rows counted are the rows deleted.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.p(count, cb.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closing the cursor in finally releases it even if store.p throws, before
                        // the transaction ends.
                        cursor.close()
                    }
                    // delete returns the number of rows removed, which becomes the result of
                    // execute.
                    val result = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            else -> {
                // The default kind loads each distinct transport context that still has at least
                // one event, joining transport_contexts to events on context_id.
                val initializer = target as fb.h_2
                val database = (initializer.b as gb.g_2).e()
                database.beginTransaction()
                val contexts = try {
                    val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>())
                    val list = try {
                        val result = ArrayList<Za.i_2>()
                        while (cursor.moveToNext()) {
                            val builder = Za.i_2.a()
                            builder.V(cursor.getString(1))
                            builder.d = jb.a_2.b(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // extras is stored as Base64 text; a null column stays null, and any
                            // other value is decoded with flag 0, the default alphabet.
                            builder.c = if (extras == null) null else Base64.decode(extras, 0)
                            result.add(builder.j())
                        }
                        result
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // Each context goes to initializer.c.a with 1 and false, and this loop runs only
                // after the transaction has ended.
                for (context in contexts) {
                    initializer.c.a(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * In the two-argument form, kind 0 goes to ListMerger and every other kind goes to
     * DeviceSwitchAction; kind 16 first casts its first argument to PlayingDevices.
     */
    override fun i(p0: Any, p1: Any): Any = when(kind) {
        0 -> (target as ListMerger).invoke(p0, p1)
        14 -> (target as DeviceSwitchAction).invoke(p0, p1)
        16 -> (target as DeviceSwitchAction).invoke(p0 as PlayingDevices, p1)
        else -> (target as DeviceSwitchAction).invoke(p0, p1)
    }

    /**
     * The three-argument form ignores kind and forwards to PlaybackCombiner.
     */
    override fun m(p0: Any, p1: Any, p2: Any): Any =
            (target as PlaybackCombiner).invoke(p0, p1, p2)


    /**
     * The predicate form casts the PlaybackLambdas result to Boolean, so any non-Boolean result
     * throws ClassCastException.
     */
    override fun test(p0: Any): Boolean = (target as PlaybackLambdas).invoke(p0) as Boolean

}
