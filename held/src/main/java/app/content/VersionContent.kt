package app.content

import L.t_2
import app.ui.lambda.N2_2
import compose.runtime.k_2
import compose.runtime.n_2
import tf.f_2
import tj.m_2

class VersionContent(
    @JvmField val style: pf.e_2,
    @JvmField val colors: pf.a_2,
    @JvmField val actions: N2_2,
    @JvmField val padding: pf.c_2,
    @JvmField val body: pf.b_2,
    @JvmField val footer: pf.d_2
) : m_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as t_2
        val version = o1 as String
        val composer = o2 as k_2
        val changed = (o3 as Number).toInt()
        // Records whether the scope and the version changed since the last composition.
        var dirty = if ((changed and 6) == 0) (if ((composer as n_2).g(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as n_2).g(version)) 32 else 16)
        }
        // Skips only when the masked bits equal 146: scope unchanged (2), version unchanged (16),
        // bit 0x80 set, bit 1 clear.
        if ((dirty and 0x93) == 146 && (composer as n_2).x()) {
            (composer as n_2).N()
        } else {
            val lambda: m0.d_2 = f_2.b
            // Only the scope and version bits pass on, plus 0x6000000; dirty 0x24 gives 0x6000024.
            val flags = (dirty and 0xe) or 0x6000000 or (dirty and 0x70)
            lambda.invoke(scope, version, style, colors, actions, padding, body, footer, composer, flags)
        }
        return Unit
    }
}
