package app.content

import L.t_2
import app.ui.lambda.N2_2
import compose.runtime.k_2
import compose.runtime.n_2
import tj.m_2

class DescriptionContent : m_2 {
    @JvmField val kind: Int

    /**
     * This constructor sets kind 0, which selects the description branch.
     */
    constructor(style: pf.e_2, colors: pf.a_2, actions: N2_2) {
        kind = 0
    }

    /**
     * This constructor sets kind 1, which selects the funding branch.
     */
    constructor(style: pf.e_2, colors: pf.a_2, padding: pf.c_2, body: pf.b_2, footer: pf.d_2) {
        kind = 1
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                // The description renders nothing; only the skip check remains.
                val scope = o as t_2
                val description = o1 as String
                val composer = o2 as k_2
                val changed = (o3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if ((composer as n_2).g(scope)) 4 else 2) or changed else changed
                val checked = if ((changed and 0x30) == 0) dirty or (if ((composer as n_2).g(description)) 32 else 16) else dirty
                // Here x() is checked only after the 146 match, and neither path renders anything.
                if ((checked and 0x93) == 146) {
                    val impl = composer as n_2
                    if (impl.x()) {
                        impl.N()
                    }
                }
            }
            // The funding renders nothing.
            else -> {}
        }
        return Unit
    }
}
