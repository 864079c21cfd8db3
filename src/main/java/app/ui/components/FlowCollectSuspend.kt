package app.ui.components

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes every pointer change in the initial pass so that children never receive it.
internal val consumeAllPointerEvents: suspend AwaitPointerEventScope.() -> Unit = {
  while (true) {
    // Loops until the pointer-input coroutine is cancelled. The Initial pass reaches parents
    // before children.
    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
  }
}
