/*
 * Bundles a played challenge with its total points, per-frame results and output video file.
 */
package app.export2

import app.choreo.ChoreoChallenge
import java.io.File

data class GamePlayResult(
    val choreoChallenge: ChoreoChallenge,
    val totalPoints: Long,
    val frameResults: ArrayList<*>,
    val userOutputVideoFile: File
)
