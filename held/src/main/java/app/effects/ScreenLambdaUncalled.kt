/*
 * Builds the two composable lambdas a ScreenHost hands on: one renders the host's screen state
 * inside the given padding, the other renders the host's controller with a boolean flag. The
 * content lambda picks its ScreenDependency by whether it runs in inspection mode.
 */
package app.effects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.callbacks.ScreenCallbacks
import app.content.ScreenContent
import app.controls.ControllerContent
import app.dependency.PreviewScreenDependency
import app.dependency.ScreenDependency
import app.dependency.impl.ScreenDependencyImpl
import app.preview.PreviewCallbacks
import com.meldetor.appcompose.di.AppComposeComponentProvider

internal fun screenHostContent(host: ScreenHost): @Composable (PaddingValues) -> Unit = { paddingValues ->
  val state = host.screenState
  // Previews cannot reach the application component, so they get a stand-in dependency.
  val dependency: ScreenDependency = if (LocalInspectionMode.current) {
    val callback = remember { PreviewCallbacks(17) }
    PreviewScreenDependency(callback)
  } else {
    val applicationContext = LocalContext.current.applicationContext
    // Remembered without keys, so the dependency set is created once per call site, not on every
    // recomposition; the cast throws unless the application context implements
    // AppComposeComponentProvider.
    remember {
      ScreenDependencyImpl(
        (applicationContext as AppComposeComponentProvider).appComposeComponent.dependencies.create(),
      )
    }
  }
  ScreenContent(
    state,
    dependency,
    paddingValues,
  )
}

internal fun screenHostControls(host: ScreenHost): @Composable (Boolean) -> Unit = { value ->
  val controller = host.controller
  val callbacks = remember(host) { ScreenCallbacks(host, 24) }
  ControllerContent(
    controller,
    value,
    callbacks,
  )
}
