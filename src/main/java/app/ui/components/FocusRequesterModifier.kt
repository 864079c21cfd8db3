package app.ui.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

@OptIn(ExperimentalLayoutApi::class)
fun Modifier.imeFocusTracking(): Modifier = composed {
  // Both flags survive recomposition and are shared with the focus callbacks below.
  val isFocused = remember { mutableStateOf(false) }
  val keyboardShown = remember { mutableStateOf(false) }
  // The keyboard is only observed while this element holds focus.
  if (isFocused.value) {
    val imeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    // Restarts whenever imeVisible changes. Losing focus removes this from composition, which
    // cancels it.
    LaunchedEffect(imeVisible, focusManager) {
      // Once the keyboard has been shown for this focus, its hiding clears the focus.
      if (imeVisible) keyboardShown.value = true else if (keyboardShown.value) focusManager.clearFocus()
    }
  }
  // Gets the same state holders that the keyboard effect above uses.
  onFocusEvent {
    if (isFocused.value != it.isFocused) {
      isFocused.value = it.isFocused
      // A new focus starts with the keyboard not yet seen.
      if (it.isFocused) keyboardShown.value = false
    }
  }
}
