/*
 * Creates one shared composable lambda around SearchFieldComposable.INSTANCE when the class loads
 * and keeps it in a static field for reuse.
 */
package app.search7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the cached composable lambda wrapping SearchFieldComposable.
 */
public abstract class SearchComposables {
  public static final ComposableLambda searchFieldEntry;

  static {
    SearchFieldComposable object = SearchFieldComposable.INSTANCE;
    // The integer is the lambda's key and false is its tracked flag.
    ComposableLambda _tmp =
        ComposableLambdaKt.composableLambdaInstance(436200306, false, object);

    searchFieldEntry = _tmp;
  }
}
