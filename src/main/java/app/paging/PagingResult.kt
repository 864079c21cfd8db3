/*
 * Holds one page of items from the data source and the total result count.
 */
package app.paging

class PagingResult<T>
{
    val items: List<T>
    val totalResults: TotalResults

    constructor(totalResults: TotalResults, items: List<T>)
    {
        this.totalResults = totalResults
        this.items = items
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PagingResult<*>) return false
        // Value equality over both fields, so two results with the same contents are equal and
        // hash alike.
        return items == other.items && totalResults == other.totalResults
    }

    override fun hashCode(): Int = items.hashCode() * 31 + totalResults.hashCode()

    override fun toString(): String = "PagingResult(items=$items, totalResults=$totalResults)"
}
