package ui.compose

import androidx.compose.runtime.Composable
import app.animation.ValueHolder
import app.error.ErrorWrapper

/**
 * Error message provider that never supplies a message.
 */
class ComposeErrorPlaceholder(type: Int) : ValueHolder(type) {

  /**
   * Returning null means no message is ever supplied for any error.
   */
  @Composable
  override fun errorMessage(error: ErrorWrapper): String? = null

  companion object {
    @JvmField
    val instance = ComposeErrorPlaceholder(7)
  }
}
