/*
 * Holds a video's URL, duration and frame rate as a Serializable value.
 */
package app.choreo

data class ChoreoVideo(
    val url: String,
    val duration: Int,
    val fps: Float
) : java.io.Serializable
