package app.media2

/**
 * One result of a stream step: the [value] it produced, or the [error] that took its place. A
 * result with neither is empty.
 */
class ItemEvent(@JvmField val value: Any?, @JvmField val error: Throwable?) {

    fun isEmpty(): Boolean = value == null

    fun hasValue(): Boolean = value != null

    /** The value; throws NoSuchElementException (with the error as cause) when there is none. */
    fun get(): Any = value ?: throw NoSuchElementException("No value present").also { e -> error?.let { e.initCause(it) } }

    fun getValue(): Any? = value

    override fun toString(): String = if (error != null) "ItemEvent(error=$error)" else "ItemEvent(value=$value)"

    companion object {
        @JvmStatic
        fun success(value: Any?): ItemEvent = ItemEvent(value, null)
    }
}
