package app.store3

/**
 * The outcome of a store write: [ValueState] with the written value, or [ErrorState].
 */
abstract class StoreState
