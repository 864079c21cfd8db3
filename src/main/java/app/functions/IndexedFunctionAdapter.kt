package app.functions

import io.reactivex.rxjava3.functions.Function

/**
 * Hands a project function object ([target], a `(Any?) -> Any?` such as CaseDispatchFunction or DaoCallbacks) to an
 * RxJava 3 map operator; [variant] only names the call site (RatedMediaViewModel 26-29).
 */
class IndexedFunctionAdapter(val target: Any, val variant: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (target as (Any?) -> Any?).invoke(t)!!
}
