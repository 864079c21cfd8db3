/*
 * Applies the current valueState value to the argument p, and kind chooses how: 0 passes it as a
 * Float to p.i, 1 reads field a of it and calls h2.a_2.v unless x0.u_2.c matches it with x0.u_2.h,
 * and any other kind passes it as a Float to p.a.
 */
package app.compose.lambda

class GraphicsLayerLambda(private val valueState: compose.runtime.T0_2<*>, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                p as x0.P_2
                p.i((valueState.value as Number).toFloat())
                return Unit
            }
            1 -> {
                p as z0.d_2
                val color = (valueState.value as x0.u_2).a
                if (!x0.u_2.c(color, x0.u_2.h)) h2.a_2.v(p, color, 0L, 0.0f, 0, 126)
                return Unit
            }
            else -> {
                p as x0.P_2
                p.a((valueState.value as Number).toFloat())
                return Unit
            }
        }
    }

}
