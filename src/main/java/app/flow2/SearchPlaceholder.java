/*
 * Single shared list item with a fixed id, string form and hash; equality holds for any instance
 * of the type, so it agrees with INSTANCE.
 */
package app.flow2;

public final class SearchPlaceholder implements SearchListItem {
    public static final SearchPlaceholder INSTANCE = new SearchPlaceholder();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchPlaceholder)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getItemId() {
        // The id never changes, so this item keeps one identity across list updates.
        return "search_placeholder";
    }

    @Override
    public final int hashCode() {
        return 1168320708;
    }

    @Override
    public final String toString() {
        return "SearchPlaceholder";
    }
}
