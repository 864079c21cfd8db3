package managers.adapter

/**
 * One row of a list, told apart from another row (isSameItem) and compared with it by content
 * (isContentSame) when the list is updated.
 */
interface AdapterItem {
    fun isSameItem(item: AdapterItem): Boolean

    fun isContentSame(item: AdapterItem): Boolean

    fun getDurationMillis(): Long

    /**
     * The row's id when its adapter has stable ids. Rows that keep no id of their own answer
     * RecyclerView.NO_ID (-1), as an adapter without stable ids does.
     */
    fun stableId(): Long = -1L
}
