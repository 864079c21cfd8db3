package services

/**
 * The graph's service module; it has no state.
 */
class ServiceModule
