/*
 * Value event carrying whether the search field has focus; equality and hashing depend only on
 * that flag.
 */
package app.effects;

public final class SearchFieldFocusChanged implements SearchEvent {
    public final boolean isFocused;

    public SearchFieldFocusChanged(boolean z) {
        isFocused = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SearchFieldFocusChanged) && isFocused == ((SearchFieldFocusChanged) obj).isFocused;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return isFocused ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SearchFieldFocusChanged(isFocused=" + isFocused + ")";
    }
}
