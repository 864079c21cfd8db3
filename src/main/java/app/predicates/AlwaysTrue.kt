/*
 * A predicate object that can be called with zero or one argument and returns true every time.
 */
package app.predicates

object AlwaysTrue : () -> Boolean, (Any) -> Boolean {
    override fun invoke(): Boolean = true
    override fun invoke(ignored: Any): Boolean = true
}
