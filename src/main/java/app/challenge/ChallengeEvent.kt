package app.challenge

/**
 * A state change of a running challenge: loaded, ready, running, paused, finished, cancelled or
 * failed.
 */
abstract class ChallengeEvent
