package player

/**
 * Media handed to a player session.
 */
interface MediaQueue {
    /**
     * True when the session plays more than one item.
     */
    fun isMultipleMediaSession(): Boolean
}
