/*
 * Single shared list item with a fixed id, string form and hash; any instance of the type counts
 * as equal, so a second instance still matches INSTANCE.
 */
package app.flow2;

public final class SearchHistoryHeader implements SearchListItem {
    public static final SearchHistoryHeader INSTANCE = new SearchHistoryHeader();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchHistoryHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getItemId() {
        // A constant id gives this item the same identity in every list built from it.
        return "search_history_header";
    }

    @Override
    public final int hashCode() {
        return 1012402002;
    }

    @Override
    public final String toString() {
        return "SearchHistoryHeader";
    }
}
