/*
 * Same conversion: any Number becomes its Int part as decimal text.
 */
package app.dravomex

class IntToStringFunction2 : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return (p1 as Number).toInt().toString()
    }

    companion object {
        val instance = IntToStringFunction2()
    }
}
