package app.android.compat

/**
 * An rx1 mapping function over untyped elements: `call` turns one element into another.
 */
interface ElementFunction : rx.functions.Func1<Any?, Any?> {
    override fun call(arg: Any?): Any?
}
