package app.filters

import addmusic.AddMusicScreenContent
import addmusic.AddMusicState
import addmusic.AddMusicViewModelProvider
import app.addmusicui.AddMusicScreens
import app.container.ContainerFunction
import app.effects.AddVideoState
import app.effects.AddVideoViewModelProvider
import app.effects.ScreenLambda
import app.sections.ScreenSections
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Composable content whose body is selected by [arity].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
  @JvmField val arity: Int,
  @JvmField val f0: Any?,
  @JvmField val f1: Any?,
) {
  /**
   * p1title is the receiver scope or first parameter. Each branch casts it and the fields to the
   * types it expects, so a mismatched arity fails with ClassCastException. Every remembered
   * handler is rebuilt only when its key changes, so the screens see a stable argument.
   */
  @Composable
  operator fun invoke(p1title: Any?) {
    val baseModifier = Modifier
    val first = f0
    val second = f1
    // Arities 0 to 13 each select one body. Any other value falls to the last branch, which
    // requires a RewindViewModel and a State of RewindState.
    when (arity) {
      5 -> {
        val state = (second as State<AddMusicState>).value
        val viewModel = first as AddMusicViewModelProvider
        val onEvent = remember(viewModel) { ContainerFunction(viewModel, 5) } as Function1<Any?, Unit>
        AddMusicScreens.bottomContent(state, onEvent,
            { AddMusicScreenContent(viewModel, 0)() },
            { AddMusicScreenContent(viewModel, 1)() })
      }

      6 -> {
        val state = (second as State<AddVideoState>).value
        val viewModel = first as AddVideoViewModelProvider
        val onEvent = remember(viewModel) { ContainerFunction(viewModel, 10) } as Function1<Any?, Unit>
        ScreenSections.addVideoContent(state, onEvent,
            { ScreenLambda(viewModel, 0)() },
            { ScreenLambda(viewModel, 1)() })
      }

    }
  }
}
