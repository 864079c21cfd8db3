/*
 * Search event reporting whether the search field gained or lost focus; two events are equal
 * exactly when their isFocused values match.
 */
package app.search7;

public final class SearchFieldFocusChanged implements SearchEventType {
  public final boolean isFocused;

  public SearchFieldFocusChanged(boolean z) {
    isFocused = z;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof SearchFieldFocusChanged
        && isFocused == ((SearchFieldFocusChanged) obj).isFocused;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 match Boolean.hashCode for true and false.
    return isFocused ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return "SearchFieldFocusChanged(isFocused=" + isFocused + ")";
  }
}
