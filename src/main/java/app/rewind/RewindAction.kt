package app.rewind

import app.sync.Action
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * Actions of the rewind store.
 */
sealed interface RewindAction : Action {
    /** Capture the page drawn by pageRenderState and save it as an image. */
    data class CapturePage(val pageRenderState: CaptureController) : RewindAction

    /** Move to the next story, or pause after the last one. */
    data object NextPage : RewindAction

    /** Load the rewind stories; dispatched once when the screen opens. */
    data object Load : RewindAction

    /** Go back to the previous story. */
    data object PreviousPage : RewindAction

    /** Loading is over: hide the loader and resume the sound if it is on. */
    data object Refresh : RewindAction

    /** Share the current story, capturing it first when no image of it is cached. */
    data object Open : RewindAction

    /** Turn the sound on when it is off, and off when it is on. */
    data object Dismissed : RewindAction

    /** The player state changed: loading is over. */
    data object StateChanged : RewindAction
}
