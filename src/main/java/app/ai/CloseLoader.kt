package app.ai

/**
 * The loader closes after an error was shown.
 */
data object CloseLoader : SpecialVariant
