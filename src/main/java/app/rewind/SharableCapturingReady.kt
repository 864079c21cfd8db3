/*
 * UI event that hands over a CaptureController for story capture.
 */
package app.rewind

import dev.shreyaspatil.capturable.controller.CaptureController

internal data class SharableCapturingReady(val captureController: CaptureController) :
    RewindUiEvent
