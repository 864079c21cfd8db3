package app.featureflags

/**
 * A switchable feature that flag providers can answer for.
 */
interface Feature
