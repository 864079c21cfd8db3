/*
 * Maps any input, null included, to a new Object, discarding the value.
 */
package qualarel.com.zumbacommons.extensions

object RefreshWhenFunction : (Any?) -> Any {
    override fun invoke(value: Any?): Any = Any()
}
