package app.miniplayer

/**
 * The clock the rating and feedback prompts are given; they read the current time with
 * System.currentTimeMillis().
 */
class FeatureCheck
