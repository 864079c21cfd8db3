package managers.adapter

/**
 * One row of a list, told apart from another row (isSameItem) and compared with it by content
 * (isContentSame) when the list is updated.
 */
interface AdapterItem {
    fun isSameItem(item: AdapterItem): Boolean

    fun isContentSame(item: AdapterItem): Boolean

    fun getDurationMillis(): Long
}
