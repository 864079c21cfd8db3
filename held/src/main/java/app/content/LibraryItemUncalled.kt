/*
 * Composes a library list item as a two-argument function that takes a composer and an integer
 * flag. The constructor used fixes the mode: passing scrollState before colors gives mode 0, and
 * passing colors first gives mode 1. Mode 0 emits a column holding a weighted box, which shows the
 * item through content, followed by a text button wired to onClick and labelled with actionText.
 * Mode 1 builds a surface from the current shapes and colors.a. It passes a new mode-0 instance
 * built from its own fields as the surface's body.
 */
package app.content

import F.D0_2
import F.e0_2
import L.j_2
import L.p0_2
import L.v_2
import L.x_2
import N0.M_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.lambda.E_2
import app.ui.lambda.G_2
import app.ui.lambda.H1
import app.ui.lambda.J1_2
import app.ui.lambda.o2_2
import app.ui.lambda.v1_2
import d0.Q_2
import d0.r_2
import compose.runtime.U0_2
import compose.runtime.d0_2
import compose.runtime.k_2
import compose.runtime.n_2
import entity.i_2
import q0.f_2
import q0.p_2
import tj.m_2
import x0.u_2

class LibraryItem : Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val scrollState: D0_2
    @JvmField val colors: pf.a_2
    @JvmField val onClick: Function0<Unit>
    @JvmField val content: m_2
    @JvmField val item: i_2
    @JvmField val padding: pf.c_2
    @JvmField val actionText: String

    constructor(scrollState: D0_2, colors: pf.a_2, onClick: Function0<Unit>, content: m_2, item: i_2, padding: pf.c_2, actionText: String) {
        mode = 0
        this.scrollState = scrollState
        this.colors = colors
        this.onClick = onClick
        this.content = content
        this.item = item
        this.padding = padding
        this.actionText = actionText
    }

    constructor(colors: pf.a_2, scrollState: D0_2, onClick: Function0<Unit>, content: m_2, item: i_2, padding: pf.c_2, actionText: String) {
        mode = 1
        this.colors = colors
        this.scrollState = scrollState
        this.onClick = onClick
        this.content = content
        this.item = item
        this.padding = padding
        this.actionText = actionText
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val modifier = q0.m_2.a
        when (mode) {
            0 -> {
                val composer = o as k_2
                // The body is skipped via N() when the low two bits of the flag equal 2 and x()
                // returns true. For example, flag 6 (binary 110) gives 2 and may skip, while flag
                // 5 gives 1 and always composes.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as n_2).x()) {
                    (composer as n_2).N()
                } else {
                    // Outer layout: a weighted, clickable box holding the item, followed by the action button.
                    val columnPolicy: x_2 = v_2.a(j_2.c, q0.c_2.A, composer, 0)
                    val impl = composer as n_2
                    val columnKey = impl.P
                    val columnLocals: d0_2 = impl.m()
                    val columnModifier: p_2 = q0.a_2.c(composer, modifier)
                    val constructor: P0.j_2 = P0.k_2.b
                    // Each layout node follows the same order. X() runs first, then l(constructor)
                    // when O is true or h0() otherwise, then the measure policy, locals, key and
                    // modifier are written. The box below repeats this order with its own values.
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    val setMeasurePolicy: P0.i_2 = P0.k_2.f
                    e0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: P0.i_2 = P0.k_2.e
                    e0.b_2.r(composer, columnLocals, setLocals)
                    val setKey: P0.i_2 = P0.k_2.g
                    // The key setter runs only when O is true or the stored value differs from
                    // columnKey, so an unchanged key is not written again.
                    if (impl.O || impl.H() != columnKey) {
                        A.a_2.v(columnKey, impl, columnKey, setKey)
                    }
                    val setModifier: P0.i_2 = P0.k_2.d
                    e0.b_2.r(composer, columnModifier, setModifier)

                    // Remembered interaction source shared by the indication and the click handling.
                    impl.T(1849434622)
                    // If the value returned by H() is the sentinel e0.j_2.a, a new J.i_2 is
                    // created and stored with e0. Otherwise the stored object is cast and reused.
                    // T(1849434622) and p(false) bracket this read.
                    var remembered = impl.H()
                    if (remembered === e0.j_2.a) {
                        remembered = J.i_2()
                        impl.e0(remembered)
                    }
                    val interactionSource = remembered as J.i_2
                    impl.p(false)
                    // The same interactionSource is passed both to the indication and to the outer
                    // call, so both work on one instance.
                    val indicationModifier: p_2 = androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.e_2.a(interactionSource,
                            impl.k(androidx.compose.foundation.e_2.a) as e0_2), true, interactionSource)
                    if (!(1.0f > 0.0)) {
                        M.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight element uses 1.0 with fill set to false and is chained after the
                    // indication modifier, and the result is then combined with scrollState.
                    val boxModifier: p_2 = S5.k_2.M(indicationModifier.e(LayoutWeightElement(1.0f, false)), scrollState, false, 14)
                    val boxPolicy: M_2 = L.p_2.d(q0.c_2.a, false)
                    val boxKey = impl.P
                    val boxLocals: d0_2 = impl.m()
                    val boxMaterialized: p_2 = q0.a_2.c(composer, boxModifier)
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    e0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    e0.b_2.r(composer, boxLocals, setLocals)
                    if (impl.O || impl.H() != boxKey) {
                        A.a_2.v(boxKey, impl, boxKey, setKey)
                    }
                    e0.b_2.r(composer, boxMaterialized, setModifier)
                    // The item receives the base modifier padded by padding.g, not the box
                    // modifier built above.
                    val itemModifier: p_2 = androidx.compose.foundation.layout.a_2.h(modifier, padding.g)
                    content.invoke(item, itemModifier, composer, 0)
                    // This p(true) closes the box before the button is emitted, so the button
                    // follows the box inside the column. The p(true) at the end closes the column.
                    impl.p(true)

                    // Action button, aligned and tinted with the item's content color.
                    val alignment: f_2 = q0.c_2.C
                    val buttonModifier: p_2 = androidx.compose.foundation.layout.a_2.i(HorizontalAlignElement(alignment), 8f, 4)
                    val contentPadding: p0_2 = b0.l.a
                    val contentColor: Long = colors.f
                    val unspecified: Long = u_2.h
                    val colorSchemeLocal: U0_2 = G_2.a
                    val colorScheme = (composer as n_2).k(colorSchemeLocal) as E_2
                    // Default button colors are cached in colorScheme.L. The first call builds
                    // them from u_2.g as the container, the Primary role as the content, and u_2.b
                    // of Q_2.b with the Q_2.a color as the disabled content. Later calls reuse the
                    // stored value.
                    var defaultColors: b0.k_2? = colorScheme.L
                    if (defaultColors == null) {
                        val containerColor: Long = u_2.g
                        val defaultContentColor: Long = G_2.c(colorScheme, r_2.Primary)
                        val disabledBase: Long = G_2.c(colorScheme, Q_2.a)
                        val disabledContentColor: Long = u_2.b(Q_2.b, disabledBase)
                        defaultColors = b0.k_2(containerColor, defaultContentColor, containerColor, disabledContentColor)
                        colorScheme.L = defaultColors
                    }
                    // Only the second slot is overridden, with colors.f; the other three slots
                    // receive u_2.h.
                    val buttonColors: b0.k_2 = defaultColors.a(unspecified, contentColor, unspecified, unspecified)
                    val label: m0.d_2 = m0.i_2.d(2117396242, Xg.e_2(actionText, 1), composer)
                    // onClick is wired only to this button; the item box above never receives it.
                    v1_2.k(onClick, buttonModifier, false, null, buttonColors, null, label, composer, 805306368, 492)
                    impl.p(true)
                }
            }
            else -> {
                val composer = o as k_2
                if (((o1 as Number).toInt() and 3) == 2 && (composer as n_2).x()) {
                    (composer as n_2).N()
                } else {
                    // Surface wrapping the item layout built by the first mode.
                    val shapesLocal: U0_2 = J1_2.a
                    // The shape is field c of the H1 read from J1_2.a, and colors.a and colors.b
                    // are passed as the surface's two colors.
                    val shape: S.e_2 = ((composer as n_2).k(shapesLocal) as H1).c
                    val containerColor: Long = colors.a
                    val surfaceModifier: p_2 = androidx.compose.foundation.layout.a_2.h(modifier, 8f)
                    val body: m0.d_2 = m0.i_2.d(-1760831841,
                        LibraryItem(scrollState, colors, onClick, content, item, padding, actionText), composer)
                    o2_2.a(surfaceModifier, shape, containerColor, colors.b, 0.0f, 0.0f, body, composer, 12582918, 112)
                }
            }
        }
        // Both modes return Unit, including when the body is skipped.
        return Unit
    }
}
