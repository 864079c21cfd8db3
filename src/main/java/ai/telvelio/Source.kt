package ai.telvelio

/**
 * Asks the store to publish the recommendations it was created with.
 */
data object Source : AiTelveLioEvent
