/*
 * Value holder for a search phrase and its Long date. Two entries are equal only when both the
 * phrase and the date match.
 */
package search.history

class SearchHistoryEntry(val phrase: String, val date: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryEntry) return false

        if (phrase != other.phrase) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phrase.hashCode()
        // Combines both fields with a multiplier of 31, so equal entries always hash alike.
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchHistoryEntry(" +
                "phrase=$phrase, " +
                "date=$date)"
    }

}
