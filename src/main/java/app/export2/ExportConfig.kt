/*
 * Holds an export's output video file; toString labels it Config, not ExportConfig.
 */
package app.export2

import java.io.File

data class ExportConfig(
    val userOutputVideoFile: File
) {
    override fun toString(): String = "Config(userOutputVideoFile=$userOutputVideoFile)"
}
