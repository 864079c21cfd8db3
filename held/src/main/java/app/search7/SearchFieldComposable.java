/*
 * Composable body that draws the search bar through SearchBarComposable.render, unless Compose
 * reports that it may skip.
 */
package app.search7;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.theme.Palette;
import app.ui.lambda.SearchBarComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state, so the single INSTANCE is shared by every caller.
 */
public final class SearchFieldComposable implements Function2 {
  public static final SearchFieldComposable INSTANCE = new SearchFieldComposable();

  @Override  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Unit unit;
    ComposerImpl composerimpl;
    // Tests whether the low two bits of the changed flags equal 2. For flags 6, 6 & 3 = 2, so
    // skipping is considered; for flags 3 the result is 3 and the bar renders.
    if ((((Number) obj2).intValue() & 3) == 2) {
      composerimpl = (ComposerImpl) ((Composer) obj);
      if (composerimpl.getSkipping()) {
        composerimpl.skipToGroupEnd();

        unit = Unit.INSTANCE;
        return unit;
      }
    }

    // Reached unless both the flag test and getSkipping() hold.
    SearchBarComposable.render(0.0f, 384, 3, Palette.palette15, (Composer) obj, null);

    unit = Unit.INSTANCE;
    return unit;
  }
}
