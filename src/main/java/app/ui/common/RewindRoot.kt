/*
 * Shows rewind stories full screen from the view model's state flow. Taps, progress events and
 * captures go to the view model as RewindAction values. Store effects and the close tap go to the
 * host's dispatch. A share is made by composing the chosen story a second time under a capture
 * controller, which is handed back to the store.
 */
package app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rewind.RewindAction
import app.rewind.RewindProgressCoroutine
import app.rewind.RewindState
import app.rewind.RewindStory
import app.rewind.ScreenViewModel
import timing.SoundState
import app.rewind2.showLoadingCard
import app.rewind2.showStoryActions
import app.rewind.StoryPage
import com.qualarel.zumba.R
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

/** The rewind screen asks its fragment to close it. */
object RewindClosed

/**
 * The rewind stories: one story at a time with a progress bar per story, a tap on the left third
 * goes back and elsewhere goes on, the share button shares the current story. The store's effects
 * and RewindClosed go to dispatch.
 */
@Composable
fun RewindRoot(viewModel: ScreenViewModel, dispatch: (Any) -> Unit) {
    // Each state emission recomposes the screen; collection stops while the lifecycle is below
    // started.
    val store = viewModel.container
    val state by store.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource cannot be called inside the snackbar
    // coroutine; the snackbar shows this generic text, not the error itself.
    val errorMessage = stringResource(R.string.error_default)

    // Keyed on the store, so effects are collected once and collection restarts only if the view
    // model's container changes.
    LaunchedEffect(store) { store.effects.collect { dispatch(it) } }
    // Keyed on the error value, so a new error shows one snackbar, and the same error value left
    // in state does not show it again.
    LaunchedEffect(state.error) {
        if (state.error != null) snackbarHostState.showSnackbar(errorMessage)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // getOrNull makes an empty list or an out-of-range index show the loading card instead of
        // throwing.
        val story = state.stories.getOrNull(state.storyIndex)
        if (story == null) {
            showLoadingCard(Modifier.fillMaxSize())
        } else {
            Box(
                modifier = Modifier.fillMaxSize().pointerInput(state.storyIndex) {
                    detectTapGestures { offset ->
                        viewModel.dispatch(
                            if (offset.x < size.width / 3f) RewindAction.PreviousPage else RewindAction.NextPage
                        )
                    }
                }
            ) {
                // The second argument is false while a share image is being captured.
                showStoryActions(story, !state.isCapturingSharable) { viewModel.dispatch(RewindAction.Open) }
            }
            // The progress coroutine's events are cast to RewindAction, so it must send only
            // those.
            StoryProgressBars(state) { viewModel.dispatch(it as RewindAction) }
        }

        // Composed only while capturingSharableIndex is set and names an existing story.
        state.capturingSharableIndex?.let { index ->
            state.stories.getOrNull(index)?.let { captured ->
                CapturedStory(index, captured) { viewModel.dispatch(it) }
            }
        }

        // Placed after the stories in the Box, so it draws over them and receives taps first.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, start = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label follows soundState; a tap sends Dismissed to the view model.
            TextButton(onClick = { viewModel.dispatch(RewindAction.Dismissed) }) {
                Text(
                    text = stringResource(if (state.soundState == SoundState.ON) R.string.rewind_sound_on else R.string.rewind_sound_off),
                    color = Color.White,
                )
            }
            // Closing goes to the host's dispatch, not to the view model.
            IconButton(onClick = { dispatch(RewindClosed) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close_message), tint = Color.White)
            }
        }

        if (state.isLoadingVisible) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * One bar per story: past stories full, later ones empty, the current one filling over the
 * story's duration; when it is full the story moves on (RewindProgressCoroutine).
 */
@Composable
private fun StoryProgressBars(state: RewindState, onEvent: (Any) -> Unit) {
    // A fresh Animatable at 0 for each story index, so the new current bar starts empty.
    val progress = remember(state.storyIndex) { Animatable(0f) }
    // Restarts when the story or the pause flag changes; the Animatable is kept across a pause
    // change, so its value survives it.
    LaunchedEffect(state.storyIndex, state.isPaused) {
        RewindProgressCoroutine(state, progress, onEvent)()
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // With five stories and storyIndex 2, bars 0 and 1 are full, bar 2 animates and bars 3 and
        // 4 are empty.
        state.stories.indices.forEach { index ->
            val value = when {
                index < state.storyIndex -> 1f
                index == state.storyIndex -> progress.value
                else -> 0f
            }
            // Equal weights give every bar the same width whatever the story count.
            LinearProgressIndicator(progress = { value }, modifier = Modifier.weight(1f), color = Color.White)
        }
    }
}

/**
 * The story being saved as an image, drawn at the share size behind the screen; once drawn, its
 * capture controller goes to the store (CapturePage).
 */
@Composable
private fun CapturedStory(index: Int, story: RewindStory, onEvent: (RewindAction) -> Unit) {
    // Remembered, so the same controller survives recomposition and is the one sent to the store.
    val controller = rememberCaptureController()
    // 432 by 768 dp is a 9:16 frame whatever the screen's size.
    Column(modifier = Modifier.size(432.dp, 768.dp).capturable(controller)) {
        StoryPage(story)
    }
    // Keyed on index, so CapturePage is sent once per captured story, after its first composition.
    LaunchedEffect(index) { onEvent(RewindAction.CapturePage(controller)) }
}
