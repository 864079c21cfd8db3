package app.remote

/**
 * One callback of the cast session manager, as an event: the three failures that carry an error
 * code are SessionEventOne, SessionEventTwo and SessionEventThree.
 */
abstract class SessionEvents
