package factories

/**
 * A callback selected by its index.
 */
class IndexedCallback(@JvmField val index: Int)
