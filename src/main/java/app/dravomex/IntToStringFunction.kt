/*
 * Casts the argument to Number and returns its truncated Int as text, e.g. 3.9 gives "3".
 */
package app.dravomex

class IntToStringFunction : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return (p1 as Number).toInt().toString()
    }

    companion object {
        val instance = IntToStringFunction()
    }
}
