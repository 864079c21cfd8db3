/*
 * A video event carrying only the video id. Its toString prints it as Completed.
 */
package app.scoring

data class VideoCompleted(override val videoId: String) : VideoEvent() {

    override fun toString(): String = "Completed(videoId=$videoId)"
}
