package app.main

import com.qualarel.zumba.widget.MaterialSeekBar
import com.qualarel.zumba.widget.PlayerEffects
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.interfaces.MusicItem
import kotlin.Pair
import z2.Q_2
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

/** Adapts the wrapped function [target] to the callback interface that [kind] selects. */
class FunctionAdapter(val target: Any?, val kind: Int) :
    Predicate, Func1, kc.d_2, Action1, Func2, Function, ObservableOnSubscribe, Gi.b_2 {
    /**
     * The result is cast to the type that kind selects. A null result passes through, and a result
     * of another type throws ClassCastException. Kinds not listed take the D8.c_2 cast.
     */
    override fun apply_2(p0: Any): Any? {
        return when (kind) {
            19 -> (target as C9.f_2).invoke(p0) as D7.u_2?
            20 -> (target as D7.p_2).invoke(p0) as ObservableSource?
            21 -> (target as C9.f_2).invoke(p0) as R6.v_2?
            22 -> (target as A6.j_2).invoke(p0) as Boolean?
            24 -> (target as A6.j_2).invoke(p0) as D7.u_2?
            26 -> (target as C9.f_2).invoke(p0) as Kh.k_2?
            28 -> (target as C9.f_2).invoke(p0) as ObservableSource?
            else -> (target as C9.f_2).invoke(p0) as D8.c_2?
        }
    }

    /**
     * Ignores kind; target must be an A6.e_2.
     */
    override fun b(p0: Any?, p1: Throwable?) {
        (target as A6.e_2).invoke(p0, p1)
    }

    override fun call_2(value: Any?): Any? {
        return when (kind) {
            // Kinds 2, 3 and 4 share one cast.
            2, 3, 4 -> (target as n_2).invoke(value) as Observable?
            9 -> {
                MaterialSeekBar.M
                (target as A6.j_2).invoke(value) as Map<*, *>?
            }
            14 -> (target as B6.a_2).invoke(value) as Observable?
            15 -> (target as D6.b_2).invoke(value) as Pair<*, *>?
            16 -> (target as B6.a_2).invoke(value) as AudioTrack?
            17 -> (target as C9.f_2).invoke(value) as PlaylistContainerMeta?
            18 -> (target as C9.f_2).invoke(value) as MusicItem?
            else -> (target as C9.f_2).invoke(value) as Kh.k_2?
        }
    }

    /**
     * Ignores kind. The listener is added with B before the current A() value is emitted, and
     * emitter.d receives an Ah.c_2 that holds both the player and the listener.
     */
    override fun j(emitter: Pi.i_2) {
        val listener = D7.r_2(emitter, 0)
        val player: Q_2 = target as Q_2
        player.B(listener)
        emitter.c(player.A())
        emitter.d(Ah.c_2(1, player, listener))
    }

    /**
     * Both branches cast alike. A null from target throws rather than reading as false.
     */
    override fun test(p0: Any): Boolean {
        return when(kind) {
            0 -> (target as app.apprate.CaseDispatcher).invoke(p0) as Boolean
            else -> (target as app.apprate.CaseDispatcher).invoke(p0) as Boolean
        }
    }

    override fun call(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            12 -> (target as D6.a_2).invoke(p0, p1) as Boolean?
            else -> (target as D6.a_2).invoke(p0, p1) as AudioTrack?
        }
    }

    /**
     * Kinds 6, 7 and 8 all call s_2, and any other kind calls C9.w_2.
     */
    override fun call(p0: Any?) {
        when (kind) {
            6 -> (target as s_2).invoke(p0)
            7 -> (target as s_2).invoke(p0)
            8 -> (target as s_2).invoke(p0)
            else -> {
                PlayerEffects.d
                (target as C9.w_2).invoke(p0)
            }
        }
    }
}
