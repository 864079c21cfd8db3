package app.search7;

/**
 * Holds the cached composable lambda wrapping SearchFieldComposable.
 */
public abstract class SearchComposables {
  public static final m0.d_2 searchFieldEntry;

  static {
    SearchFieldComposable object = SearchFieldComposable.INSTANCE;
    // Built once during class initialization, so all users share one instance.
    m0.d_2 _tmp =
        new m0.d_2(436200306, object, false);

    searchFieldEntry = _tmp;
  }
}
