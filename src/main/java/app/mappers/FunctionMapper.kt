package app.mappers

import io.reactivex.rxjava3.functions.Function

/** An RxJava 3 Function over a cast such as CredentialFilter.asApiException. */
class FunctionMapper(val kind: Int, val mapper: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = mapper(t)
}
