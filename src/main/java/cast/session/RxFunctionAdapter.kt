package cast.session

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role

/**
 * Single-argument function whose behaviour is selected by [id].
 */
class RxFunctionAdapter(private val id: Int) : (Any?) -> Any? {

  /**
   * Ids 0-23 and 28, which nothing constructs, are in RxFunctionAdapterUncalled.
   * Each id expects a specific argument type; a mismatched or null argument makes the cast throw.
   */
  override fun invoke(o: Any?): Any? =
    when (id) {
      // Cases 24 and 26 do the same thing: both set role 0.
      24 -> {
        (o as SemanticsReceiver).role = Role.Button
        Unit
      }
      25 -> {
        (o as SemanticsReceiver).heading()
        Unit
      }
      26 -> {
        (o as SemanticsReceiver).role = Role.Button
        Unit
      }
      27 -> {
        o as SemanticsReceiver
        Unit
      }
      else -> {
        (o as SemanticsReceiver).heading()
        Unit
      }
    }
}
