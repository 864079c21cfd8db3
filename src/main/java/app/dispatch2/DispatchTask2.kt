package app.dispatch2


/** Runs one of several small tasks, chosen by [tag], on the two objects it was given. */
class DispatchTask2(val tag: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * The types of first and second must match the tag, or the cast throws ClassCastException. Any
     * tag above 28 takes the final branch.
     */
    override fun run() {
        when (tag) {

        }
    }
}
