package core

/**
 * The graph's core module; it has no state.
 */
class CoreModule
