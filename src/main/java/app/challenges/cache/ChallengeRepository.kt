package app.challenges.cache

/**
 * Stores challenge recordings.
 */
open class ChallengeRepository
