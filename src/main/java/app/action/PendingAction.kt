package app.action

/**
 * A deferred call: invoking it runs the call and returns its result.
 */
typealias PendingAction = () -> Any?
