package app.ui.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.a_2
import androidx.compose.ui.platform.LocalFocusManager
import qualarel.com.zumbacommons.extensions.FocusCallbacks

@OptIn(ExperimentalLayoutApi::class)
fun Modifier.imeFocusTracking(): Modifier = composed {
  // Both flags survive recomposition and are shared with the focus callbacks below.
  val isFocused = remember { mutableStateOf(false) }
  val keyboardShown = remember { mutableStateOf(false) }
  // The keyboard is only observed while this element holds focus.
  if (isFocused.value) {
    val imeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    val effect = remember(imeVisible, focusManager) {
      KeyboardFocusEffect(imeVisible, focusManager, keyboardShown)
    }
    // Restarts whenever imeVisible changes. Losing focus removes this from composition, which
    // cancels it.
    LaunchedEffect(imeVisible, effect)
  }
  // Gets the same state holders that the keyboard effect above uses.
  val callbacks = remember { FocusCallbacks(9, isFocused, keyboardShown) }
  a_2.c(this, callbacks)
}
