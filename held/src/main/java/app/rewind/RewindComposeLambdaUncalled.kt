// Out of the build: nothing in the tree references app.rewind.RewindComposeLambda (only app/compose/lambda/ComposableContentLambdaUncalled.kt
// builds it); it has errors of its own (ErrorSnackbar and the story composables it calls exist nowhere).
package app.rewind

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import choreo.FavoriteChoreoScreen
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import errorscreen.ErrorScreenState
import events.EventCallback
import presenter.TopPresenterScreen
import rhythms.TopRhythmsScreen
import snackbar.ErrorSnackbar
import song.FavoriteSongScreen
import stories.ActionStory
import stories.StaticStory
import volume.FavoriteVolumeScreen

/**
 * Composable content selected by [kind]:
 * 0 - error snackbar of the rewind screen,
 * 1 - the current rewind story,
 * 2 - capturable box around shared content,
 * else - error snackbar of another screen state.
 */
internal class RewindComposeLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Builds kind 1 with the arguments swapped: first holds the event callback and second holds
     * the state, which is the order CurrentStory reads them in.
     */
    constructor(state: RewindState, onEvent: (Any) -> Unit) : this(1, onEvent, state)

    /**
     * Because kind is fixed per instance, every composition of this lambda runs the same branch.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> RewindErrorSnackbar()
            1 -> CurrentStory()
            2 -> CapturableContent()
            else -> ScreenErrorSnackbar()
        }
    }

    // A composable lambda is compiled to a (Composer, Int) function, so the call is forwarded to it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedParams: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changedParams)
    }

    @Composable
    private fun RewindErrorSnackbar() {
        // Kind 0 and any other kind without its own branch read first as a SnackbarHostState. A
        // mismatched pair throws ClassCastException on first composition.
        val snackbar = first as SnackbarHostState
        val rewindState = second as RewindState
        // Only this variant passes ErrorMessageMapper; ScreenErrorSnackbar passes no mapper.
        ErrorSnackbar(
            snackbar,
            rewindState.error,
            mapper = ErrorMessageMapper,
        )
    }

    @Composable
    private fun CurrentStory() {
        val rewindState = second as RewindState
        @Suppress("UNCHECKED_CAST")
        val onEvent = first as (Any) -> Unit
        // storyIndex must lie within stories; an out-of-range index throws
        // IndexOutOfBoundsException.
        val story = rewindState.stories[rewindState.storyIndex]
        // The four section headers are matched by equality and drawn as static stories before the
        // type-based when, so they never reach the ActionStory fallback.
        if (story == RewindStory.SongSectionHeader ||
            story == RewindStory.ChoreoSectionHeader ||
            story == RewindStory.VolumeSectionHeader ||
            story == RewindStory.PresenterSectionHeader
        ) {
            StaticStory(story)
            return
        }
        // Each screen gets an EventCallback wrapping onEvent. It is remembered with onEvent as
        // key, so a new wrapper is built only when the callback changes. The numeric argument
        // differs per story type.
        when (val item = story) {
            is RewindStory.FavoriteSongStory -> {
                FavoriteSongScreen(
                    item.favoriteSong,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(24, onEvent) },
                )
            }
            is RewindStory.FavoriteChoreoStory -> {
                FavoriteChoreoScreen(
                    item.favoriteChoreo,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(23, onEvent) },
                )
            }
            is RewindStory.FavoriteVolumeStory -> {
                FavoriteVolumeScreen(
                    item.favoriteVolume,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(25, onEvent) },
                )
            }
            is RewindStory.TopRhythmsStory -> {
                TopRhythmsScreen(
                    item.topRhythms,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(27, onEvent) },
                )
            }
            is RewindStory.TopPresenterStory -> {
                TopPresenterScreen(
                    item.topPresenter,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(26, onEvent) },
                )
            }
            is RewindStory.TotalMinutesStory -> {
                com.bumptech.glide.d_2.h(
                    item.totalMinutes,
                    rewindState.isCapturingSharable,
                    remember(onEvent) { EventCallback(28, onEvent) },
                )
            }
            else -> ActionStory(
                item,
                rewindState.isCapturingSharable,
                remember(onEvent) { EventCallback(29, onEvent) },
            )
        }
    }

    @Composable
    private fun CapturableContent() {
        val controller = first as CaptureController
        @Suppress("UNCHECKED_CAST")
        val body = second as @Composable () -> Unit
        // The modifiers are applied in order: the 432 x 768 dp size, then the a_2.d wrapping, then
        // capturable(controller) on the outside.
        Box(
            modifier = androidx.compose.foundation.layout.a_2.d(
                Modifier.size(432.dp, 768.dp)
            ).capturable(controller)
        ) {
            // The shared content comes from second and is composed inside that fixed-size box.
            body()
        }
    }

    @Composable
    private fun ScreenErrorSnackbar() {
        val snackbar = first as SnackbarHostState
        // The screen variant reads the error from ErrorScreenState, not from RewindState.
        val screenState = second as ErrorScreenState
        ErrorSnackbar(
            snackbar,
            screenState.error,
        )
    }
}
