package app.challenge

/**
 * Countdown status before a challenge starts: pending, then one tick per second.
 */
abstract class ChallengeStatus
