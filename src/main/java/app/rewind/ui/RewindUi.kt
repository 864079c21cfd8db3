package app.rewind.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.ErrorWrapper
import app.rewind.OpenShareImagesChooser
import app.rewind.ScreenViewModel
import app.ui.action.shareRewindImages
import app.ui.common.RewindClosed
import app.ui.common.RewindRoot
import retrofit2.HttpException

/**
 * The rewind shown over the main screens: RewindRoot, with share handled here, close -> onBack,
 * and a load refused because the session expired (HTTP 401) -> onBackAndLogout.
 */
@Composable
fun RewindUi(viewModel: ScreenViewModel, onBack: () -> Unit, onBackAndLogout: () -> Unit) {
    val context = LocalContext.current
    val state by viewModel.container.state.collectAsStateWithLifecycle()
    LaunchedEffect(state.error) {
        val cause = (state.error?.error as? ErrorWrapper)?.throwable
        if (cause is HttpException && cause.code() == 401) onBackAndLogout()
    }
    RewindRoot(viewModel) { effect ->
        when (effect) {
            is OpenShareImagesChooser -> shareRewindImages(context, effect)
            RewindClosed -> onBack()
        }
    }
}
