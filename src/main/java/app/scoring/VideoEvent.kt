package app.scoring

/**
 * An event about one video of the scoring pipeline.
 */
abstract class VideoEvent : ScoringEvent() {
    abstract val videoId: String
}
