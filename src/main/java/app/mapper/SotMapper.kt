package app.mapper

/**
 * The entry mappers of the sources of truth: kinds 26 and 29 name the entry of a key, 27 and 28
 * pass a kept list through.
 */
class SotMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        26, 29 -> if (p1 == null || p1 == Unit) "" else p1.toString()
        27, 28 -> p1 as List<*>
        else -> throw IllegalArgumentException("SotMapper kind $kind")
    }
}
