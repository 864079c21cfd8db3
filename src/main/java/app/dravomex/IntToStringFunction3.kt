/*
 * Number to truncated Int string. A non-Number argument throws ClassCastException.
 */
package app.dravomex

class IntToStringFunction3 : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return (p1 as Number).toInt().toString()
    }

    companion object {
        val instance = IntToStringFunction3()
    }
}
