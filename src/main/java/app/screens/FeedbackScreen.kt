/*
 * Renders the feedback card from the store's AiFeedbackState. layoutState picks which of three
 * bodies is shown, and taps and typing go back to the store as actions through viewModel.dispatch.
 * The store's next state then recomposes the card. The card keeps only animation state of its own:
 * whether the thumbs are enabled, what the comment box holds and when the countdown runs all come
 * from the store. The caller's onClose is how the card is removed.
 */
package app.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feedback.AiFeedbackState
import app.feedback.CallbackDialog
import app.feedback.CloseFeedback
import app.feedback.DislikeFeedback
import app.feedback.FeedbackLayoutState
import app.feedback.FeedbackScreenModel
import app.feedback.FeedbackTextChanged
import app.feedback.LikeFeedback
import app.feedback.ProgressState
import app.sync.Action
import app.theme.AppTheme
import com.qualarel.zumba.R

/**
 * The AI playlist feedback card: thumbs up or down, then a comment after a thumbs down, then a
 * thank-you that counts down before the card goes. Closing the card dispatches CloseFeedback and
 * runs onClose; so does the end of the thank-you.
 */
@Composable
fun FeedbackScreen(viewModel: FeedbackScreenModel, onClose: () -> Any?) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // card keeps showing the last state it received until it resumes.
    val state by viewModel.container.state.collectAsStateWithLifecycle()
    // The close icon and the comment box's skip button share this lambda; the store is told first,
    // then the caller. The trailing Unit makes the lambda a () -> Unit, the type both of those
    // take.
    val close = {
        viewModel.dispatch(CloseFeedback)
        onClose()
        Unit
    }
    AppTheme.ProvideTheme {
        Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // The 40dp end padding keeps the text and buttons clear of the close icon, which
                // is aligned to the top end of the same Box.
                Column(modifier = Modifier.fillMaxWidth().padding(end = 40.dp)) {
                    when (state.layoutState) {
                        // All three rating states show the thumbs, but RateContent enables them
                        // only in DEFAULT. After a choice they stay visible but inactive until the
                        // store moves to another layout.
                        FeedbackLayoutState.DEFAULT, FeedbackLayoutState.LIKED, FeedbackLayoutState.DISLIKED ->
                            RateContent(state) { viewModel.dispatch(it) }
                        FeedbackLayoutState.FEEDBACK_TEXT ->
                            CommentContent(state, { viewModel.dispatch(it) }, close)
                        // The end of the countdown calls only onClose; unlike close, it dispatches
                        // nothing to the store.
                        FeedbackLayoutState.APPRECIATION ->
                            AppreciationContent(state.progress) { onClose() }
                    }
                }
                IconButton(onClick = close, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close_message))
                }
                // The spinner is drawn after the Column and the icon, so it sits on top, over the
                // centre of the card's content.
                if (state.isLoadingVisible) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/** The question and the two thumbs; the chosen thumb stays highlighted while the card moves on. */
@Composable
private fun RateContent(state: AiFeedbackState, dispatch: (Action) -> Unit) {
    Text(text = stringResource(R.string.ai_feedback_question), style = MaterialTheme.typography.titleMedium)
    Text(text = stringResource(R.string.feedback_message), style = MaterialTheme.typography.bodyMedium)
    val enabled = state.layoutState == FeedbackLayoutState.DEFAULT
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
        IconButton(onClick = { dispatch(LikeFeedback) }, enabled = enabled) {
            Icon(
                imageVector = Icons.Filled.ThumbUp,
                contentDescription = null,
                tint = thumbTint(state.layoutState == FeedbackLayoutState.LIKED),
            )
        }
        // The thumbs-down is the thumbs-up icon turned 180 degrees; its tint follows DISLIKED the
        // same way the other one follows LIKED.
        IconButton(onClick = { dispatch(DislikeFeedback) }, enabled = enabled) {
            Icon(
                imageVector = Icons.Filled.ThumbUp,
                contentDescription = null,
                tint = thumbTint(state.layoutState == FeedbackLayoutState.DISLIKED),
                modifier = Modifier.rotate(180f),
            )
        }
    }
}

/**
 * This is a composable because it reads MaterialTheme's colour scheme: the chosen thumb takes
 * primary and the other takes onSurface.
 */
@Composable
private fun thumbTint(selected: Boolean) =
    if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface

/** The comment box after a thumbs down: Send submits the text, Not now closes the card. */
@Composable
private fun CommentContent(state: AiFeedbackState, dispatch: (Action) -> Unit, close: () -> Unit) {
    Text(text = stringResource(R.string.ai_feedback_dislike_question), style = MaterialTheme.typography.titleMedium)
    // The field shows state.feedbackText rather than local text, so each keystroke appears only
    // once the store applies the FeedbackTextChanged it dispatches.
    OutlinedTextField(
        value = state.feedbackText,
        onValueChange = { dispatch(FeedbackTextChanged(it)) },
        placeholder = { Text(text = stringResource(R.string.feedback_hint)) },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
    Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
        TextButton(onClick = close) { Text(text = stringResource(R.string.feedback_skip)) }
        // Send dispatches CallbackDialog and leaves what follows to the store's next state, while
        // skip goes through close.
        TextButton(onClick = { dispatch(CallbackDialog) }) { Text(text = stringResource(R.string.feedback_send)) }
    }
}

/**
 * The thank-you; while progress is set its bar fills to progress.percent over its duration, then
 * progress.onFinished runs. When the store clears progress after that, the card is removed.
 */
@Composable
private fun AppreciationContent(progress: ProgressState?, dismiss: () -> Unit) {
    Text(text = stringResource(R.string.ai_feedback_thanks), style = MaterialTheme.typography.titleMedium)
    // counted records that a countdown has been seen. Because of it, a progress that is null from
    // the first composition does not dismiss the card; only a progress that was set and is later
    // cleared does.
    var counted by remember { mutableStateOf(false) }
    // The effect is keyed on progress, so it runs again on each change. For example, a progress
    // that is set and then becomes null gives counted = true and then a call to dismiss().
    LaunchedEffect(progress) {
        if (progress != null) counted = true else if (counted) dismiss()
    }
    if (progress != null) {
        // Because remember is keyed on progress, each new progress starts at 0f, so the bar
        // animates from empty instead of from where the last countdown ended.
        var target by remember(progress) { mutableStateOf(0f) }
        // The tween lasts durationSeconds * 1000 ms, so a durationSeconds of 5 fills the bar over
        // 5000 ms. onFinished runs when that animation ends.
        val fraction by animateFloatAsState(
            targetValue = target,
            animationSpec = tween(durationMillis = progress.durationSeconds * 1000),
            finishedListener = { progress.onFinished() },
            label = "feedbackCountdown",
        )
        // Setting the target in an effect, after a first frame at 0f, is what starts the
        // animation. Dividing percent by 100f maps, for example, 75 to a fraction of 0.75.
        LaunchedEffect(progress) { target = progress.percent / 100f }
        // The lambda form reads fraction when the bar is drawn rather than when this line
        // composes.
        LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
