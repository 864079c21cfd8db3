package overlay

/**
 * A fragment that takes part in the offline overlay decision of its activity: while it is on top,
 * the overlay shows unless it suppresses it.
 */
interface OverlayAware {
    fun suppressesOverlay(): Boolean
}
