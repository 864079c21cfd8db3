package app.audio2

import C9.PlayerLambda
import D6.PlaySongOrInitActionCaller
import Dg.AudioTrackFactory
import Rc.n_2
import W6.PlaylistOrderAction
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import ai.telvelio.DispatchingFunction2
import login2.LoginStepFunction
import app.player5.PlaylistMapperFunction
import app.rewind.ActionHandler
import xe.SearchViewModel2Result
import z3.Entry
import z3.EntryProcessor
import app.swipe2.HeaderViewUpdater
import app.swipe2.MediaActionFunction
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1
import rx.functions.Func2

/**
 * Kind decides which target type is cast and invoked, so target must match kind.
 */
class LambdaAdapter(val target: Any?, val kind: Int) : Predicate, Function, BiFunction, Func1, Func2, SuccessContinuation<Any?, Any?>, n_2 {
    override fun apply_2(p0: Any?): Any? {
        // Unlisted kinds go to ActionHandler, and a target of the wrong type throws
        // ClassCastException.
        return when (kind) { 1 -> (target as PlayerActions).invoke(p0); 3 -> (target as PlaylistMapperFunction).invoke(p0); 4 -> (target as PlayerActions).invoke(p0); 5 -> (target as PlaylistMapperFunction).invoke(p0); 6 -> (target as PlaylistMapperFunction).invoke(p0); 7 -> (target as PlaylistMapperFunction).invoke(p0); 9 -> (target as PlaylistMapperFunction).invoke(p0); 10 -> (target as PlaylistMapperFunction).invoke(p0); 11 -> (target as PlayerLambda).invoke(p0); 12 -> (target as PlaylistMapperFunction).invoke(p0); 13 -> (target as PlayerActions).invoke(p0); 14 -> (target as CheckMapper).invoke(p0); 15 -> (target as PlayerActions).invoke(p0); 16 -> (target as LoginStepFunction).invoke(p0); 20 -> (target as LoginStepFunction).invoke(p0); 21 -> (target as PlaylistOrderAction).invoke(p0); 24 -> { target as EntryProcessor; p0 as Entry }; 25 -> (target as HeaderViewUpdater).invoke(p0); 26 -> (target as HeaderViewUpdater).invoke(p0); else -> (target as ActionHandler).invoke(p0) }
    }

    /**
     * Ignores kind and always expects an AudioTrackFactory target.
     */
    override fun call(p0: Any?, p1: Any?): Any? {
        return (target as AudioTrackFactory).invoke(p0, p1)
    }

    override fun i(p0: Any?, p1: Any?): Any? {
        // Both branches invoke DispatchingFunction2, so kind doesn't change the result.
        return when (kind) { 2 -> (target as DispatchingFunction2).invoke(p0, p1); else -> (target as DispatchingFunction2).invoke(p0, p1) }
    }

    override fun test(t: Any?): Boolean {
        // The target must return a Boolean, or the cast throws.
        return when (kind) { 0 -> (target as PlaylistMapperFunction).invoke(t) as Boolean; 19 -> (target as CheckMapper).invoke(t) as Boolean; 22 -> (target as CheckMapper).invoke(t) as Boolean; 27 -> (target as CheckMapper).invoke(t) as Boolean; else -> (target as MediaActionFunction).invoke(t) as Boolean }
    }

    override fun then(p0: Any?): Task<Any?> {
        // Resolves at once with the target itself and ignores p0.
        return Tasks.forResult<Any?>((target as SearchViewModel2Result))
    }

    override fun call_2(p0: Any?): Any? {
        // Ignores kind and always expects a PlaySongOrInitActionCaller target.
        return (target as PlaySongOrInitActionCaller).invoke(p0)
    }
}
