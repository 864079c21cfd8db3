package app.sync

/**
 * An action dispatched to a search store.
 */
interface SearchAction : Action
