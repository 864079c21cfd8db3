/*
 * Holds a standalone branch function and the class FunctionAdapter, which implements several
 * single-method interfaces over one untyped target and picks its behavior by adapterIndex. Most
 * paths cast target to a Kotlin function and invoke it. test and callForResult cast the result to
 * Boolean, and call drops it. Apply index 15 and createConfiguration instead treat target as a
 * view model or a Context.
 */
package app.addbreak

import app.player2.PlayerActionHandler
import android.content.Context
import app.functional.Combiner
import app.functional.Mapper
import app.functional.Predicate
import app.rxcallbacks.Action
import app.callbacks.UnaryCall
import app.soundeffect2.PlaylistSoundEffectsViewModel
import app.util.operators.WrappedStream
import database.ChipGroupController
import database.DatabaseConfiguration
import database.DatabaseOpenHelper
import database.framework.FrameworkOpenHelper

// Branch 25 of FunctionAdapter.callForResult: its one builder (SoundEffectDialog) selects index 0 only, and no
// FunctionAdapter of this package is built with 25. Moved verbatim; this file stays out of the build.
private fun FunctionAdapterUncalledCallForResult(adapterIndex: Int, target: Any?, p1: Any?): Any? {
        // Only index 25 yields a value: p1 must be Unit and target a PlayerActionHandler, whose
        // nextTrackSubject is returned. Any other index returns null.
        when (adapterIndex) {
            25 -> {
                p1 as Unit
                return (target as PlayerActionHandler).nextTrackSubject
            }
        }
        return null
}

// The whole class FunctionAdapter: after SoundEffectDialog (its one builder) took app.volume.FunctionAdapter, nothing
// builds it. Moved verbatim.
class FunctionAdapter(inputTarget: Any?, inputAdapterIndex: Int): Mapper, Predicate, Combiner, ChipGroupController, Action, UnaryCall {
    private val adapterIndex: Int = inputAdapterIndex
    private val target: Any? = inputTarget

    /**
     * Every index except 15 makes the same Function1 call, so an unlisted index such as 3 behaves
     * like 1. Index 15 wraps the view model's effectSubject in a WrappedStream with 4.
     */
    override fun apply(p1: Any?): Any? {
        when (adapterIndex) {
            1 -> return (target as Function1<Any?, Any?>)(p1)
            2 -> return (target as Function1<Any?, Any?>)(p1)
            4 -> return (target as Function1<Any?, Any?>)(p1)
            6 -> return (target as Function1<Any?, Any?>)(p1)
            7 -> return (target as Function1<Any?, Any?>)(p1)
            12 -> return (target as Function1<Any?, Any?>)(p1)
            13 -> return (target as Function1<Any?, Any?>)(p1)
            14 -> return (target as Function1<Any?, Any?>)(p1)
            15 -> {
                val effectSubject = (target as PlaylistSoundEffectsViewModel).effectSubject
                return WrappedStream(effectSubject, 4)
            }
            16 -> return (target as Function1<Any?, Any?>)(p1)
            17 -> return (target as Function1<Any?, Any?>)(p1)
            18 -> return (target as Function1<Any?, Any?>)(p1)
            20 -> return (target as Function1<Any?, Any?>)(p1)
            21 -> return (target as Function1<Any?, Any?>)(p1)
            22 -> return (target as Function1<Any?, Any?>)(p1)
            else -> return (target as Function1<Any?, Any?>)(p1)
        }
    }

    /**
     * Target must be a Context. A missing callback, or a null or empty name, throws
     * IllegalArgumentException before any helper is built; for example, a name of "" fails the
     * length check.
     */
    override fun createConfiguration(configuration: DatabaseConfiguration): DatabaseOpenHelper {
        val context = target as Context
        val callback = configuration.callback
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        DatabaseConfiguration(context, name, callback, true, true)
        // The returned FrameworkOpenHelper gets the same context, name and callback, plus two true
        // flags.
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Both branches cast the function result to Boolean, so a null or non-Boolean result makes the
     * call throw.
     */
    override fun callForResult(p1: Any?): Any? {
        when (adapterIndex) {
            26 -> return (target as Function1<Any?, Any?>)(p1) as Boolean
            else -> return (target as Function1<Any?, Any?>)(p1) as Boolean
        }
    }

    /**
     * Ignores adapterIndex and needs target to be a three-argument function.
     */
    override fun combine(p1: Any?, p2: Any?, p3: Any?): Any? {
        return (target as Function3<Any?, Any?, Any?, Any?>)(p1, p2, p3)
    }

    /**
     * The index only selects identical branches; each casts the function's result to Boolean.
     */
    override fun test(p1: Any?): Boolean {
        when (adapterIndex) {
            0 -> return (target as Function1<Any?, Any?>)(p1) as Boolean
            5 -> return (target as Function1<Any?, Any?>)(p1) as Boolean
            11 -> return (target as Function1<Any?, Any?>)(p1) as Boolean
            19 -> return (target as Function1<Any?, Any?>)(p1) as Boolean
            else -> return (target as Function1<Any?, Any?>)(p1) as Boolean
        }
    }

    /**
     * Invokes target for its side effect and drops the returned value at every index.
     */
    override fun call(p1: Any?) {
        when (adapterIndex) {
            9 -> {
                (target as Function1<Any?, Any?>)(p1)
                return
            }
            10 -> {
                (target as Function1<Any?, Any?>)(p1)
                return
            }
            28 -> {
                (target as Function1<Any?, Any?>)(p1)
                return
            }
            else -> {
                (target as Function1<Any?, Any?>)(p1)
                return
            }
        }
    }

}
