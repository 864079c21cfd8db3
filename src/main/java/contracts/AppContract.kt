package contracts

/**
 * Marks the application class.
 */
interface AppContract
