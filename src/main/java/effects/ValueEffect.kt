package effects

/** A side effect run on each value of a stream (app.dispatch5.MultiAdapter kind 9 passes the value on). */
fun interface ValueEffect {
    fun invoke(value: Any?)
}
