/*
 * Holds two shared ComposableLambda singletons, each built once when the class loads, from an
 * existing Function2 with its own fixed key and tracking off.
 */
package app.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetDefaults {
    public static final ComposableLambda enterAnimation;
    public static final ComposableLambda exitAnimation;

    static {
        SheetComposables sheetComposables = SheetComposables.lambdaZero;
        // Passing false turns tracking off for this instance; each instance gets its own key.
        enterAnimation = ComposableLambdaKt.composableLambdaInstance(-1864197380, false, sheetComposables);
        FilterLabelFunctions filterLabelFunctions = FilterLabelFunctions.animatedVisibility;
        exitAnimation = ComposableLambdaKt.composableLambdaInstance(-1338111089, false, filterLabelFunctions);
    }
}
