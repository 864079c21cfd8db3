/*
 * Holds the rewind screen's state and side work: it launches its collectors on the store's scope,
 * routes errors into state and dispatches Load at creation. Captured story images are saved as
 * temp files whose URIs are kept in bitmapCache by story index; close deletes them and releases
 * the player. The player's item is found by counting stories with audio, and volume changes run
 * through one cancellable fade job.
 */
package app.rewind

import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.media3.exoplayer.ExoPlayer
import app.images.ContextHolder
import app.errors.ErrorManager
import app.error.ErrorWrapper
import app.navigation.destination.RewindItemDestination
import ui.error.UiError
import app.search2.BitmapFileSaver
import app.search2.LocalMediaDependencies
import app.search2.DeleteFileSuspendLambda
import app.sync.Action
import app.navigation.destination.StoryType
import app.sync.BaseStore
import app.usecase.GetRewindUseCase
import app.usecase.SetRewindShownUseCase
import app.either.Either
import app.either.Left
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException

class RewindViewModel(
    internal val getRewindUseCase: GetRewindUseCase,
    internal val setRewindShownUseCase: SetRewindShownUseCase,
    internal val player: ExoPlayer,
    internal val cacheImagePreloader: ContextHolder,
    private val saveBitmapToTempFile: BitmapFileSaver,
    private val deleteFileUseCase: LocalMediaDependencies,
    internal val errorManager: ErrorManager,
) : BaseStore<RewindState, Action, Any>(
    initialState = RewindState(0, false, true, true, null, emptyList(), null, null)
) {

    /**
     * At most one ramp runs at a time, because fadeVolume cancels this job before starting the
     * next one.
     */
    private var fadeJob: Job? = null
    internal val selectedIndexes = mutableListOf<Int>()
    /**
     * Maps a story index to the temp-file URI of its captured image. syncMediaOnAction treats
     * indices found here as already captured, and close deletes every file listed here.
     */
    internal val bitmapCache = mutableMapOf<Int, Uri>()

    init {
        with(this.store) {
            // Each collector gets its own coroutine, so one that suspends for a long time does not
            // block the others.
            scope.launch { RewindCollectJob(this@with, this@RewindViewModel)(this) }
            scope.launch { ObserveSecondaryCollector(this@with, this@RewindViewModel)() }
            scope.launch { ObserveTertiaryCollector(this@with, this@RewindViewModel)() }
            scope.launch { ObserveQuaternaryCollector(this@with, this@RewindViewModel)() }
            scope.launch { ObserveQuinaryCollector(this@with, this@RewindViewModel)() }
            scope.launch { RewindActionLambda(this@with, this@RewindViewModel)(this) }
            scope.launch { collectRewindLoads(this@with, this@RewindViewModel) }
            scope.launch { collectRewindPreloads(this@with, this@RewindViewModel) }
            scope.launch { ObserveStateCollector(this@with, this@RewindViewModel)() }
        }
        // Errors land in state.error; showTemporaryNotice clears that field again.
        handleErrors(
            errorManager
        ) { error -> transformState { copy(error = error) } }
        dispatch(RewindAction.Load)
    }

    /**
     * Captures the composable and converts it to an Android bitmap; a capture failure becomes
     * Left(CaptureError), and the save step's Either is returned as it is.
     */
    suspend fun captureAndSaveBitmap(captureController: CaptureController): Either<ErrorWrapper, Uri> {
            val bitmap = try {
                captureController.captureAsync().await().asAndroidBitmap()
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still stops instead of reporting a
                // capture error.
                if (e is CancellationException) throw e
                return Left(CaptureError(e))
            }
            return saveBitmapToTempFile.saveBitmapToTempFile(bitmap)
        }

    private class CaptureError(override val throwable: Throwable) : ErrorWrapper()

    internal suspend fun saveSelectedStories(selectedStoryUris: List<Uri>, storyType: StoryType?) {
        sendEffect { OpenShareImagesChooser(selectedStoryUris, instructorProfileUrl, storyType?.let(::RewindItemDestination)) }
    }

    internal suspend fun showTemporaryNotice(error: ErrorWrapper) {
        val notice = UiError(error, 3000L)
        errorManager.forwardSuspend(notice)
        // The error stays in state for the same 3000 ms that UiError is given, then it is cleared.
        delay(3000L)
        transformState { copy(error = null) }
    }

    /**
     * Returns the indices of enabled stories in order; for example, enabled flags [true, false,
     * true] give [0, 2].
     */
    internal fun List<RewindStory>.collectPlayableIndexes(): List<Int> =
        mapIndexedNotNull { index, story -> if (story.enabled) index else null }

    /**
     * The extension above compiles to the same JVM signature (one List parameter), so this
     * overload needs its own JVM name.
     */
    @JvmName("playableIndexesOf")
    internal fun collectPlayableIndexes(stories: List<RewindStory>): List<Int> = stories.collectPlayableIndexes()

    /**
     * Any other story type maps to null, which gives saveSelectedStories no destination.
     */
    internal fun toStoryType(story: RewindStory): StoryType? = when (story) {
        is FavoriteChoreoStory -> StoryType.TOP_CHOREO
        is FavoriteSongStory -> StoryType.TOP_SONG
        is FavoriteVolumeStory -> StoryType.TOP_VOLUME
        is TopPresenterStory -> StoryType.TOP_PRESENTER
        is TopRhythmsStory -> StoryType.TOP_RHYTHMS
        is TotalMinutesStory -> StoryType.TOTAL_MINUTES
        else -> null
    }

    internal fun seekToNextAudioIndex(exoPlayer: ExoPlayer) {
        val currentState = state.value
        val currentIndex = currentState.storyIndex
        val audioUrl = currentState.stories.getOrNull(currentIndex)?.media?.audioUrl
        // A story without audio, or an index out of range, leaves the player untouched.
        if (audioUrl != null) {
            // The playlist only holds stories that have audio, so count those up to the current one
            val audioIndex = currentState.stories.take(currentIndex + 1).count { it.media?.audioUrl != null } - 1
            // For example, audio flags [yes, no, yes] at index 2 give a count of 2, minus 1, so
            // playlist index 1. The seek only happens on a mismatch, so the current item is not
            // restarted.
            if (audioIndex != player.currentMediaItemIndex) {
                exoPlayer.seekTo(audioIndex, 0L)
            }
            fadeOutVolumeIfNeeded(exoPlayer)
        }
    }

    private fun ExoPlayer.fadeVolume(
        from: Float,
        to: Float,
        duration: Long,
        onStart: () -> Unit = {},
        onEnd: () -> Unit = {},
    ) {
        fadeJob?.cancel()
        fadeJob = scope.launch { animateVolume(onStart, duration, this@fadeVolume, to, from, onEnd) }
    }

    internal fun fadeInVolume(player: ExoPlayer) {
        // Ramps the volume from 1 to 0 over 200 ms in 12 steps, then pauses playback.
        player.fadeVolume(1f, 0f, 200L, onEnd = PlayerCommand(player, 1))
    }

    @Throws(IOException::class)
    override fun close() {
        // Cancels any running ramp before the player is released below.
        fadeJob?.cancel()
        // Remove the temporary files of captured stories
        for (uri in bitmapCache.values) {
            // Deletion runs on deleteFileUseCase's app scope rather than on this store's scope.
            deleteFileUseCase.appScope.launch { DeleteFileSuspendLambda(deleteFileUseCase, uri)() }
        }
        player.pause()
        player.release()
        super.close()
    }

    fun fadeOutVolumeIfNeeded(player: ExoPlayer) {
        val currentState = state.value
        if (!currentState.isPaused && currentState.isSoundEnabled) {
            // Starts playback first. With a duration of 0 there is one step, so the volume is set
            // to 0 and then straight to 1.
            player.fadeVolume(0f, 1f, 0L, onStart = PlayerCommand(player, 0))
        }
    }
}

/** Runs the player's play (kind 0) or pause (any other kind) when a fade starts or ends. */
private class PlayerCommand(private val player: ExoPlayer, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) player.play() else player.pause()
}

/** Steps the player's volume from [from] to [to] over [duration] ms, about every 16 ms. */
private suspend fun animateVolume(onStart: () -> Unit, duration: Long, player: ExoPlayer, to: Float, from: Float, onEnd: () -> Unit) {
    onStart()
    // There is always at least one step, so a duration of 0 still divides without error; for
    // example, 200 ms gives 12 steps.
    val steps = (duration / 16L).coerceAtLeast(1L)
    for (step in 0..steps) {
        // The range is inclusive, so steps + 1 values are written and the last one equals to
        // exactly.
        player.volume = from + (to - from) * step / steps
        // There is no wait after the final value; each wait is duration / steps, for example 200 /
        // 12 = 16 ms.
        if (step < steps) delay(duration / steps)
    }
    onEnd()
}
