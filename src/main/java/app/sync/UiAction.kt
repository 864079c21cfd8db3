package app.sync

/**
 * An action that comes from the user (a tap or a choice on screen), dispatched to a store.
 */
interface UiAction : Action
