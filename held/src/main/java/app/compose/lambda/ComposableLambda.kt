package app.compose.lambda

import app.ui.compose.WrappedContentLambda
import app.ui.main.MainScreenContent
import L.j_2
import L.p_2
import L.v_2
import q0.c_2
import q0.a_2
import app.ui.lambda.o1_2
import d0.D_2

/**
 * Function2 whose kind chooses the body that runs; every branch returns Unit, so the Any result is
 * always Unit.
 */
class ComposableLambda(
    @JvmField val content: m0.d_2,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * A content-only instance gets kind 3, the layout with the animated child.
     */
    constructor(content: m0.d_2) : this(content, 3)

    /**
     * p1 must be both e0.k_2 and e0.n_2 and p2 a Number; anything else throws ClassCastException
     * before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = p1 as e0.k_2
                // Only the low two bits of p2 are tested: 6 gives 6 and 3 = 2, so x() decides; 7
                // gives 3, so the body always runs.
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    H0.c_2.a(null, content, composer, 0, 1)
                } else {
                    (composer as e0.n_2).N()
                }
                Unit
            }
            1 -> {
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    content.invoke(composer, 0)
                } else {
                    (composer as e0.n_2).N()
                }
                Unit
            }
            2 -> {
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    val flingBehavior = v_2.a(j_2.c, c_2.A, composer, 0)
                    val composerImpl = composer as e0.n_2
                    // P is read before X() so it can be compared with H() afterwards.
                    val compoundKeyHash = composerImpl.P
                    val compositionLocalMap = composerImpl.m()
                    val set = a_2.c(composer, q0.m_2.a)
                    val localMeasureScope = P0.k_2.b
                    // The three e0.b_2.r writes and content run after X() and before p(true);
                    // moving them out of that span changes which node they reach.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(localMeasureScope)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composer, flingBehavior, P0.k_2.f)
                    e0.b_2.r(composer, compositionLocalMap, P0.k_2.e)
                    val localMeasureScope2 = P0.k_2.g
                    // A.a_2.v is called only when O is set or H() no longer equals the P saved
                    // earlier.
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        A.a_2.v(
                            compoundKeyHash,
                            composerImpl,
                            compoundKeyHash,
                            localMeasureScope2
                        )
                    }
                    e0.b_2.r(composer, set, P0.k_2.d)
                    // This is the only kind that calls content with three arguments, passing
                    // L.y_2.a and flag 6.
                    content.invoke(L.y_2.a, composer, 6)
                    composerImpl.p(true)
                    Unit
                } else {
                    (composer as e0.n_2).N()
                    Unit
                }
            }
            3 -> {
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    val start2 = b0.o0_2.a
                    val start = b0.o0_2.c
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.k(q0.m_2.a, b0.o0_2.d, 0f, 14),
                        start2,
                        0f,
                        start,
                        0f,
                        10
                    )
                    val screenMusic = L.w0_2.a(j_2.a, c_2.y, composer, 48)
                    val composerImpl = composer as e0.n_2
                    val compoundKeyHash = composerImpl.P
                    val compositionLocalMap = composerImpl.m()
                    val set = a_2.c(composer, modifier)
                    val localMeasureScope = P0.k_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(localMeasureScope)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composer, screenMusic, P0.k_2.f)
                    e0.b_2.r(composer, compositionLocalMap, P0.k_2.e)
                    val localMeasureScope2 = P0.k_2.g
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        A.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, localMeasureScope2)
                    }
                    e0.b_2.r(composer, set, P0.k_2.d)
                    MainScreenContent.cachedLambda.invoke(composer, 0)
                    val ell = o1_2.a(D_2.DefaultEffects, composer)
                    // The child lambda is built with kind 7, so its body is the shared 4..7
                    // branch, not this one.
                    androidx.compose.animation.b_2.b(
                        true,
                        null,
                        A.a0_2.d(ell, 2).a(A.a0_2.a(o1_2.a(D_2.FastSpatial, composer), 12)),
                        A.a0_2.e(o1_2.a(D_2.FastEffects, composer), 2).a(A.a0_2.h(o1_2.a(D_2.DefaultSpatial, composer), 12)),
                        null,
                        m0.i_2.d(-660008666, WrappedContentLambda(content, 7), composer),
                        composer,
                        1572870,
                        18
                    )
                    composerImpl.p(true)
                } else {
                    (composer as e0.n_2).N()
                }
                Unit
            }
            // Four kinds share one body and differ only in the instance's content.
            4, 5, 6, 7 -> {
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    val map = p_2.d(c_2.a, false)
                    val composerImpl = composer as e0.n_2
                    val compoundKeyHash = composerImpl.P
                    val compositionLocalMap = composerImpl.m()
                    val set = a_2.c(composer, q0.m_2.a)
                    val localMeasureScope = P0.k_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(localMeasureScope)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composer, map, P0.k_2.f)
                    e0.b_2.r(composer, compositionLocalMap, P0.k_2.e)
                    val localMeasureScope2 = P0.k_2.g
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        A.a_2.v(
                            compoundKeyHash,
                            composerImpl,
                            compoundKeyHash,
                            localMeasureScope2
                        )
                    }
                    e0.b_2.r(composer, set, P0.k_2.d)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                    Unit
                } else {
                    (composer as e0.n_2).N()
                    Unit
                }
            }
            8 -> {
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    com.bumptech.glide.ThemedContent(content, composer, 0)
                } else {
                    (composer as e0.n_2).N()
                }
                Unit
            }
            else -> {
                // Same body as kind 1, so any unlisted kind, negative ones included, behaves like
                // kind 1.
                val composer = p1 as e0.k_2
                if (((p2 as Number).toInt() and 3) != 2 || !(composer as e0.n_2).x()) {
                    content.invoke(composer, 0)
                } else {
                    (composer as e0.n_2).N()
                }
                Unit
            }
        }
    }
}
