package app.main

class FunctionAdapter2(
    val kind: Int,
    val function: (Any?) -> Any?
): Fk.g_2, Gi.i_2, Gi.j_2 {
    /**
     * The result must be a Boolean. A null or any other type makes the cast throw.
     */
    override fun test(p0: Any?): Boolean {
        return function(p0) as Boolean
    }

    override fun call_2(p0: Any?): Any? {
        return when (kind) {
            0 -> function(p0)
            2 -> function(p0)
            else -> function(p0)
        }
    }

    override fun apply_2(p0: Any?): Any? {
        return when (kind) {
            1 -> function(p0)
            3 -> function(p0)
            else -> function(p0)
        }
    }
}
