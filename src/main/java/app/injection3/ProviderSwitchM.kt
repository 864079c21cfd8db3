package app.injection3

/**
 * Marker type for the screen-specific configuration object a builder carries along
 * (for example PoseBuilder.modelConfig). It declares no members; holders expose their own fields.
 */
interface ProviderSwitchM
