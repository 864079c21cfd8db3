package defaults

/**
 * A fixed default: kind 24 = false (playlist details: "has videos" while the playlist failed to load).
 */
class DefaultValue(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        24 -> false
        else -> throw IllegalArgumentException("DefaultValue kind $kind")
    }
}
