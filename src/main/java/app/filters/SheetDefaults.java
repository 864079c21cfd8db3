package app.filters;

import m0.d_2;

/**
 * Built once at class load: enter wraps lambdaZero and exit wraps animatedVisibility.
 */
public abstract class SheetDefaults {
    public static final d_2 enterAnimation;
    public static final d_2 exitAnimation;

    static {
        SheetComposables sheetComposables = SheetComposables.lambdaZero;
        enterAnimation = new d_2(-1864197380, sheetComposables, false);
        FilterLabelFunctions filterLabelFunctions = FilterLabelFunctions.animatedVisibility;
        exitAnimation = new d_2(-1338111089, filterLabelFunctions, false);
    }
}
