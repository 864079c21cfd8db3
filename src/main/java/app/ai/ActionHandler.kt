package app.ai

/**
 * Asks the loader to fetch the recommendations.
 */
data object ActionHandler
