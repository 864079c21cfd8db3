package app.playlist2

/**
 * One change to a set of playlist item ids; [Add] and [Remove] are the kinds.
 */
sealed class PlaylistOperation {
    abstract fun applyTo(set: Set<String>): Set<String>
}
