package app.sync

/**
 * An action dispatched to a store.
 */
interface Action
