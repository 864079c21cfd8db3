package app.player

import com.qualarel.zumba.audio.model.Playlist
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate

/**
 * Adapts target, a Kotlin function, to the RxJava 3 interface its caller needs: types 5 and 7 map
 * (PlaylistViewModel), 4, 8 and 12 filter (PlaylistViewModel, PlaylistViewHolder,
 * SoundEffectDownloader), 6 combines three values into a Playlist and 13 consumes.
 */
public class CallbackAdapter(val target: Any, val type: Int) : Function<Any, Any>, Predicate<Any>, Function3<Any, Any, Any, Any>, Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        when (type) {
            5 -> return (target as (Any?) -> Any?).invoke(value) as List<*>
            else -> return (target as (Any?) -> Any?).invoke(value)!!
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean {
        return (target as (Any?) -> Any?).invoke(value) as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(a: Any, b: Any, c: Any): Any {
        return (target as (Any?, Any?, Any?) -> Any?).invoke(a, b, c) as Playlist
    }
}
