/*
 * Each single-argument entry point (apply, call, test) calls target as a one-argument function;
 * kind only decides which cast is applied to the result. Kinds that are not listed, or listed
 * without a cast, return the uncast result. The two-argument apply is the one place where kind
 * changes the work done: kind 1 compares two item pairs, and it is used as the scan accumulator in
 * MusicLibraryViewModel. Other kinds call target with both arguments.
 */
package app.defaults

import app.duration.MusicAdapterItem
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

/** Adapts a wrapped function or object, selected by [kind], to the Rx and fragment callback interfaces. */
class FunctionAdapter(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, BiFunction<Any, Any, Any>, Func1<Any?, Any?>, Predicate<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any =
        when (kind) {
            // The Pair cast keeps the mapped stream in the (items, extra) shape that the kind-1
            // scan expects.
            0 -> (target as (Any?) -> Any)(p0) as Pair<Any?, Any?>
            6 -> (target as (Any?) -> Any)(p0)
            7 -> (target as (Any?) -> Any)(p0)
            17 -> (target as (Any?) -> Any)(p0) as Boolean
            20 -> (target as (Any?) -> Any)(p0)
            21 -> (target as (Any?) -> Any)(p0)
            22 -> (target as (Any?) -> Any)(p0)
            // Kind 23 requires a String result.
            23 -> (target as (Any?) -> Any)(p0) as String
            27 -> (target as (Any?) -> Any)(p0)
            else -> (target as (Any?) -> Any)(p0)
        }

    @Suppress("UNCHECKED_CAST")
    override fun call(p0: Any?): Any =
        when (kind) {
            // call serves the Func1 interface. Kinds 3, 9, 10 and 11 require a Boolean result, and
            // kind 12 requires a Pair.
            3 -> (target as (Any?) -> Any)(p0) as Boolean
            9 -> (target as (Any?) -> Any)(p0) as Boolean
            10 -> (target as (Any?) -> Any)(p0) as Boolean
            11 -> (target as (Any?) -> Any)(p0) as Boolean
            12 -> (target as (Any?) -> Any)(p0) as Pair<*, *>
            else -> (target as (Any?) -> Any)(p0)
        }

    @Suppress("UNCHECKED_CAST")
    override fun test(p0: Any): Boolean {
        val delegate = target
        return when (kind) {
            // A result that is not a Boolean throws ClassCastException.
            24 -> (delegate as (Any?) -> Any)(p0) as Boolean
            else -> (delegate as (Any?) -> Any)(p0) as Boolean
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any, p1: Any): Any =
        when (kind) {
            // Only MusicAdapterItem entries are compared, and the second element of each input
            // pair is ignored. For example, two items before and three after gives true; two
            // before and two after, each isSameItem, gives false. The result keeps the (items,
            // flag) shape, so the next step compares against the current items. Scan passes its
            // first pair through without calling this.
            1 -> {
                val previous = p0 as Pair<*, *>
                val current = p1 as Pair<*, *>
                val previousItems = previous.first as List<Any>
                val currentItems = current.first as List<Any>

                val vm = target as MusicLibraryViewModel
                val a = previousItems.filterIsInstance<MusicAdapterItem>()
                val b = currentItems.filterIsInstance<MusicAdapterItem>()
                // Changed when the counts differ or any item no longer matches its counterpart.
                val metaChanged = a.size != b.size || a.indices.any { !a[it].isSameItem(b[it]) }

                (currentItems as Any?) to metaChanged
            }
            else -> (target as (Any?, Any?) -> Any)(p0, p1)
        }
}
