/*
 * Wraps a target object and an integer selector so one class can be passed wherever RxJava 3
 * (`Function`, `BiFunction`, `Predicate`) or RxJava 1 (`Func1`) expects a callback. Each interface
 * method switches on `id`, casts `target` to the type that branch expects, invokes it and casts
 * the result. A wrong pairing of id and target type fails with a `ClassCastException` at the point
 * of the call. The id ranges are separate per method: `apply` handles 0 to 7, the two-argument
 * `apply` handles 2, `test` handles 4, 6 and 9, and `call` handles 15 to 27.
 */
package app.playlist3

import app.apprate.PlaybackCombiner
import app.feedback.ConnectionType
import app.flow2.PlaylistSoundMapper
import app.player.CallbackAdapter2 as PlaylistFunction
import app.injection.AudioPlayerBase
import app.injection.PlayerOptionsHandler
import qualarel.com.zumbacommons.audio.players.PlaybackState as PlayerState
import app.cache.MappingFunction
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.Observable
import rx.functions.Func1

/**
 * Adapts a function object to the Rx callback interfaces; [id] tells which target type is wrapped.
 */
class DelegatingFunction(@JvmField val target: Any?, @JvmField val id: Int) :
    Function<Any, Any>, BiFunction<Any, Any, Any>, Predicate<Any>,
    Func1<Any?, Any?> {

    /**
     * Single-argument RxJava 3 mapping. Any id not listed reaches the `else` branch, which assumes
     * a `PlaylistActionFunction` target and a `Pair` result.
     */
    override fun apply(o: Any): Any {
        when (id) {
            0 -> {
                // Ids 0, 1 and 5 all delegate to a `PlaylistEventFunction` and differ only in the
                // type the result is cast to. A result of any other type throws here, not further
                // down the stream.
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            1 -> {
                return (target as PlaylistEventFunction).invoke(o) as List<*>
            }
            3 -> {
                return (target as PlaylistSoundMapper).invoke(o) as Pair<*, *>
            }
            5 -> {
                return (target as PlaylistEventFunction).invoke(o) as ConnectionType
            }
            7 -> {
                // The result is an `ObservableSource`, so this branch fits operators that turn
                // each item into an inner stream.
                return (target as MappingFunction).invoke(o) as ObservableSource<*>
            }
            else -> {
                return (target as PlaylistActionFunction).invoke(o) as Pair<*, *>
            }
        }
    }

    /**
     * RxJava 1 entry for ids 15 to 27, with no branch for 24. Unlike `apply`, an unknown id throws
     * `IllegalArgumentException` instead of falling back to a default target.
     */
    override fun call(o: Any?): Any? {
        when (id) {
            15 -> {
                // Ids 15 and 18 (`Long`), and ids 16 and 19 (`Float`), run identical code.
                return (target as PlayerOptionsHandler).invoke(o) as Long
            }
            16 -> {
                return (target as PlayerOptionsHandler).invoke(o) as Float
            }
            17 -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            18 -> {
                return (target as PlayerOptionsHandler).invoke(o) as Long
            }
            19 -> {
                return (target as PlayerOptionsHandler).invoke(o) as Float
            }
            20 -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            21 -> {
                return (target as PlayerOptionsHandler).invoke(o) as Boolean
            }
            22 -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            23 -> {
                return (target as PlaylistEventFunction).invoke(o) as Observable<*>
            }
            25 -> {
                // Here the target is the player itself and the argument is ignored; the result is
                // true when the player has a track loaded.
                return (target as AudioPlayerBase).currentTrack != null
            }
            26 -> {
                return (target as PlaylistFunction).invoke(o) as Observable<*>
            }
            27 -> {
                return (target as PlaylistFunction).invoke(o) as Observable<*>
            }
            else -> throw IllegalArgumentException("Unknown id: $id")
        }
    }

    /**
     * `PlaylistActionFunction` id 14 builds this with a `PlaybackCombiner` for `combineLatest`, so
     * both latest values are merged into one `Boolean`.
     */
    override fun apply(o: Any, o1: Any): Any {
        when (id) {
            2 -> {
                return (target as PlaybackCombiner).invoke(o, o1) as Boolean
            }
            else -> throw IllegalArgumentException("Unknown id: $id")
        }
    }

    /**
     * Ids 4 and 9 and every unlisted id use a `PlaylistEventFunction` target; only id 6 expects a
     * `PlaybackCallback`.
     */
    override fun test(o: Any): Boolean {
        when (id) {
            4 -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            6 -> {
                return (target as PlaybackCallback).invoke(o) as Boolean
            }
            9 -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
            else -> {
                return (target as PlaylistEventFunction).invoke(o) as Boolean
            }
        }
    }
}
