package app.rewind;

import m0.d_2;

/**
 * Holds DEFAULT_STYLE, built once in the static initializer.
 */
public abstract class IconStyles {
    public static final d_2 DEFAULT_STYLE;

    static {
        ComposableIconContent composableIconContent = ComposableIconContent.INSTANCE;
        // Built around ComposableIconContent.INSTANCE, so every user shares that content.
        DEFAULT_STYLE = new d_2(931362383, composableIconContent, false);
    }
}
