package app.search2

import app.store.AiFeedbackAction

/**
 * A use case that suspends until an asynchronous result of type [R] is ready.
 */
abstract class AwaitAction<in P, out R> : AiFeedbackAction<P, R>
