package app.ai

/**
 * A one-off effect of the AI recommendations loader.
 */
interface SpecialVariant
