package taps

/** A tap that sees each value of a stream (app.dispatch5.MultiAdapter kind 12 passes the value on). */
fun interface ValueTap {
    fun invoke(value: Any?)
}
