package app.ui2

import L.z0_2
import compose.runtime.n_2
import tj.l

/**
 * Both kinds render text the same way. Kind 0 takes the first branch and every other value takes
 * the second.
 */
class ButtonLabelLambda(
    val text: String,
    val kind: Int,
) : l<Any?, Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (kind) {
            0 -> {
                val scope = arg1 as z0_2
                val composer = arg2 as n_2
                val changed = (arg3 as Number).toInt()
                // Returns early only when bit 0x10 is set, 0x1 is clear and x() returns true.
                if ((changed and 0x00000011) == 0x00000010 && composer.x()) {
                    composer.N()
                    return
                }
                val label = text
                app.ui.lambda.I2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }

            else -> {
                val scope = arg1 as z0_2
                val composer = arg2 as n_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x00000011) == 0x00000010 && composer.x()) {
                    composer.N()
                    return
                }
                val modifier = text
                app.ui.lambda.I2_2.b(modifier, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
        }
    }
}
