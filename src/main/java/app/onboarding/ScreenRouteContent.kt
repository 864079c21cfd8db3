/*
 * Shows one of two route screens for a PlaylistScreen: variant 0 shows WhatsNewContent and any
 * other value shows DrawOnboardingDialog, each with a callback that invokes a JavascriptSource
 * built from the screen.
 */
package app.onboarding

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Content of a [PlaylistScreen] navigation route; [variant] selects which screen is shown.
 */
@Composable
fun ScreenRouteContent(backStackEntry: NavBackStackEntry, screen: PlaylistScreen, variant: Int) {
    when (variant) {
        0 -> {
            // Remembered per screen, so the callback is not rebuilt on every recomposition.
            val content = remember(screen) {
                JavascriptSource(screen, 1)
            }
            WhatsNewContent { content() }
        }
        else -> {
            val content = remember(screen) {
                JavascriptSource(screen, 2)
            }
            DrawOnboardingDialog { content() }
        }
    }
}
