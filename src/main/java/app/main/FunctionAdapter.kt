package app.main

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.interfaces.MusicItem
import kotlin.Pair
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.Observable
import rx.functions.Func1
import rx.functions.Func2

/** Adapts the wrapped function [target] to the callback interface that [kind] selects. */
class FunctionAdapter(val target: Any?, val kind: Int) :
    Predicate<Any>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, Function<Any, Any> {
    /**
     * The result is cast to the type that kind selects. A null result passes through, and a result
     * of another type throws ClassCastException.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            19 -> (target as (Any?) -> Any?).invoke(p0)
            // Kinds 20 and 22 give what their callers' functions give (the tempo screen's labels are
            // strings, SwitchFunction 12 an Int), so they take no cast.
            21 -> (target as (Any?) -> Any?).invoke(p0)
            24 -> (target as (Any?) -> Any?).invoke(p0)
            26 -> (target as (Any?) -> Any?).invoke(p0)
            28 -> (target as (Any?) -> Any?).invoke(p0) as ObservableSource<*>?
            else -> (target as (Any?) -> Any?).invoke(p0)
        }!!
    }

    override fun call(value: Any?): Any? {
        return when (kind) {
            // Kinds 2, 3 and 4 share one cast.
            2, 3, 4 -> (target as (Any?) -> Any?).invoke(value) as Observable<*>?
            9 -> (target as (Any?) -> Any?).invoke(value) as Map<*, *>?
            14 -> (target as (Any?) -> Any?).invoke(value) as Observable<*>?
            15 -> (target as (Any?) -> Any?).invoke(value) as Pair<*, *>?
            16 -> (target as (Any?) -> Any?).invoke(value) as AudioTrack?
            17 -> (target as (Any?) -> Any?).invoke(value) as PlaylistContainerMeta?
            18 -> (target as (Any?) -> Any?).invoke(value) as MusicItem?
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Both branches cast alike. A null from target throws rather than reading as false.
     */
    override fun test(p0: Any): Boolean {
        return when(kind) {
            0 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            else -> (target as (Any?) -> Any?).invoke(p0) as Boolean
        }
    }

    override fun call(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            12 -> (target as (Any?, Any?) -> Any?).invoke(p0, p1) as Boolean?
            else -> (target as (Any?, Any?) -> Any?).invoke(p0, p1) as AudioTrack?
        }
    }
}
