package app.service


/**
 * Adapts a single wrapped [target] to several callback interfaces; [type] selects
 * which callback the wrapped target stands for where a method serves more than one.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    private val target: Any,
    private val type: Int
) : rx.functions.Func1<Any?, Any?>,
    rx.functions.Func4<Any?, Any?, Any?, Any?, Any?> {

    override fun call(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return (target as (Any?, Any?, Any?, Any?) -> Boolean).invoke(p0, p1, p2, p3)
    }

    override fun call(value: Any?): Any? {
        return when (type) {
            16 -> (target as (Any?) -> List<*>).invoke(value)
            19 -> (target as (Any?) -> Float).invoke(value)
            20 -> (target as (Any?) -> Boolean).invoke(value)
            21 -> (target as (Any?) -> Any?).invoke(value)
            23 -> (target as (Any?) -> Any?).invoke(value)
            24 -> (target as (Any?) -> Any?).invoke(value)
            25 -> (target as (Any?) -> Any?).invoke(value)
            26 -> (target as (Any?) -> Any?).invoke(value)
            27 -> (target as (Any?) -> Int).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}
