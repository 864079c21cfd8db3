package app.predicates

import io.reactivex.rxjava3.functions.Predicate

/** An RxJava 3 Predicate over a type test such as CredentialFilter.isApiException. */
class FunctionPredicate(val kind: Int, val test: (Any) -> Any) : Predicate<Any> {
    override fun test(t: Any): Boolean = test.invoke(t) as Boolean
}
