/*
 * A video event carrying only the video id. Its toString prints it as Error.
 */
package app.scoring

data class VideoFailed(override val videoId: String) : VideoEvent() {

    override fun toString(): String = "Error(videoId=$videoId)"
}
