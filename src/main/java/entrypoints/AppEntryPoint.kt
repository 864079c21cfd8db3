package entrypoints

/**
 * Marks the application as the entry point of the dependency graph.
 */
interface AppEntryPoint
