package app.ai

/**
 * The AI found no songs to recommend.
 */
data object NoRecommendations : SpecialVariant
