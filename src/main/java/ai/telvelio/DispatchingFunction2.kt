package ai.telvelio

/** Shared two-argument lambdas, selected by [index]. */
class DispatchingFunction2(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Behaviour is chosen by index. An argument of the wrong type throws ClassCastException, and
     * an index without a function throws IllegalArgumentException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        // Identity; the second argument is ignored.
        7 -> first
        else -> throw IllegalArgumentException("No function for index $index")
    }
}
