package app.scoring

/**
 * The state of a challenge video on its way to the player (loading, loaded, stopped, failed),
 * keyed by [itemId], the video's URL: the gameplay flow keeps only the items whose id equals the
 * challenge video URL.
 */
abstract class DownloadItem {
    abstract val itemId: String
}
