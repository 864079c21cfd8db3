package app.ui.lambda

import app.ui.lambda.I2_2
import app.ui.lambda.N2_2
import app.ui.lambda.P2_2

class ComposeBoxContent(
    @JvmField val boxSize: Float,
    @JvmField val content: m0.d_2,
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * With two arguments, index 0 is chosen, which selects the first branch.
     */
    constructor(boxSize: Float, content: m0.d_2) : this(boxSize, content, 0)

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as e0.k_2
        when (index) {
            0 -> {
                // If the low two bits of changed equal 2 and x() allows it, N() skips the whole
                // group and nothing is emitted.
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as e0.n_2).x()) {
                    (currentComposer as e0.n_2).N()
                } else {
                    val sizeModifier = androidx.compose.foundation.layout.d_2.a(q0.m_2.a, boxSize, d0.x_2.a)
                    val measurePolicy = L.p_2.d(q0.c_2.e, false)
                    val composerImpl = currentComposer as e0.n_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = q0.a_2.c(currentComposer, sizeModifier)
                    val factory = P0.k_2.b
                    composerImpl.X()
                    // When O is set, a new node is being inserted and the factory builds it.
                    // Otherwise h0() reuses the existing node.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(currentComposer, measurePolicy, P0.k_2.f)
                    e0.b_2.r(currentComposer, localMap, P0.k_2.e)
                    val setKeyHash = P0.k_2.g
                    // The key hash is written only on insert or when the stored value differs,
                    // which avoids a redundant write on every recomposition.
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        A.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    e0.b_2.r(currentComposer, materialized, P0.k_2.d)
                    content.invoke(currentComposer, 0)
                    // This closes the node opened by X(). Every path that calls X() must reach it,
                    // or the node stays open.
                    composerImpl.p(true)
                }
            }
            1 -> {
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as e0.n_2).x()) {
                    (currentComposer as e0.n_2).N()
                } else {
                    val sizeModifier = androidx.compose.foundation.layout.d_2.a(q0.m_2.a, Float.NaN, boxSize)
                    val measurePolicy = L.w0_2.a(L.j_2.a, q0.c_2.y, currentComposer, 54)
                    val composerImpl = currentComposer as e0.n_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = q0.a_2.c(currentComposer, sizeModifier)
                    val factory = P0.k_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(currentComposer, measurePolicy, P0.k_2.f)
                    e0.b_2.r(currentComposer, localMap, P0.k_2.e)
                    val setKeyHash = P0.k_2.g
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        A.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    e0.b_2.r(currentComposer, materialized, P0.k_2.d)
                    // Unlike branch 0, content gets L.A0_2.a as its receiver and 6 as changed.
                    content.invoke(L.A0_2.a, currentComposer, 6)
                    composerImpl.p(true)
                }
            }
            else -> {
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as e0.n_2).x()) {
                    (currentComposer as e0.n_2).N()
                } else {
                    val textStyle = ((currentComposer as e0.n_2).k(P2_2.a) as N2_2).m
                    I2_2.a(
                        textStyle,
                        m0.i_2.d(-1496122510, ComposeBoxContent(boxSize, content, 1), currentComposer),
                        currentComposer,
                        48
                    )
                }
            }
        }
        return Unit
    }
}
