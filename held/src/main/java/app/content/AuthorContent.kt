package app.content

import L.t_2
import app.ui.lambda.N2_2
import compose.runtime.k_2
import compose.runtime.n_2
import tf.f_2
import tj.m_2

class AuthorContent(
    @JvmField val style: pf.e_2,
    @JvmField val colors: pf.a_2,
    @JvmField val actions: N2_2,
    @JvmField val kind: Int
) : m_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as t_2
        val text = o1 as String
        val composer = o2 as k_2
        val changed = (o3 as Number).toInt()
        // Records whether the scope and the text changed since the last composition.
        var dirty = if ((changed and 6) == 0) (if ((composer as n_2).g(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as n_2).g(text)) 32 else 16)
        }
        // Skips only when the masked bits equal 146 (0x92): scope unchanged (2), text unchanged
        // (16), bit 0x80 set, bit 1 clear, and x() agrees.
        if ((dirty and 0x93) == 146 && (composer as n_2).x()) {
            (composer as n_2).N()
        } else {
            // Only the scope and text bits pass on, plus 0x30000; dirty 0x12 gives 0x30012.
            val flags = (dirty and 0xe) or 0x30000 or (dirty and 0x70)
            when (kind) {
                0 -> f_2.a.invoke(scope, text, style, colors, actions, composer, flags)
                else -> {
                    // A blank author is not shown.
                    if (!text.isBlank()) {
                        f_2.c.invoke(scope, text, style, colors, actions, composer, flags)
                    }
                }
            }
        }
        return Unit
    }
}
