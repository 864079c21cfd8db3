package app.scoring

/**
 * An event of the scoring pipeline: a frame scored, the final score, or a playback error.
 */
abstract class ScoringEvent
