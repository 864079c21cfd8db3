/*
 * Maps an incoming argument and a payload provider onto one of several callback forms chosen by
 * kind. Each branch casts the argument to that form's type, calls payload once, and returns either
 * Unit or a value taken from payload.
 */
package app.filters

import androidx.compose.foundation.text.KeyboardActionScope

// Adapts one provider to the callback shape selected by kind
class CallbackAdapter(
    private val kind: Int,
    private val payload: () -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val checked = p1 as Boolean
                payload.invoke()
                Unit
            }
            1 -> {
                val data = p1 as KeyboardActionScope
                payload.invoke()
                Unit
            }
            2 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // payload must return a Number here; for example 0.5 as a Double becomes an alpha
                // of 0.5f.
                val alpha = (payload.invoke() as Number).toFloat()
                scope.alpha = alpha
                Unit
            }
            3 -> {
                val error = p1 as Throwable?
                payload.invoke()
                Unit
            }
            4 -> {
                val request = p1 as androidx.compose.ui.geometry.Offset?
                payload.invoke()
                Unit
            }
            5 -> {
                val value = p1 as Float
                (payload.invoke() as Number).toFloat()
            }
            else -> {
                // Any kind outside 0 to 5 lands here and returns payload's own result.
                val stack = p1 as androidx.sqlite.SQLiteConnection
                payload.invoke()
            }
        }
    }
}
