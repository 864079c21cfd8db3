package app.filters

/**
 * The filters sheet closes and hands [filters] to its caller (SheetVisibilityLambda's shown
 * branch; the plain close is [AddVideosContinuation]).
 */
data class CloseWithResult(val filters: Filters) : PlaylistIntent
