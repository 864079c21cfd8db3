/*
 * Constants for context menu layout and styling: float sizes and spacings, the visible item limit,
 * font sizes, the default corner shape and font weight, and a disabled color. All values are fixed
 * once, at class initialization.
 */
package app.contextmenu;

import app.network2.AccessTokenManager;

import font.FontWeight;

import shapes.CornerShape;
import shapes.CornerShapes;

public abstract class ContextMenuDefaults {
    public static final long disabledColor;
    public static final FontWeight fontWeight;
    public static final CornerShape menuShape;
    public static final float iconSpacing = 12;
    public static final float iconPadding = 8;
    public static final float menuMinWidth = 112;
    public static final float menuMaxWidth = 280;
    public static final float itemSpacing = 4;
    public static final float dividerWidth = 3;
    public static final int maxVisibleItems = 5;
    public static final float itemMinHeight = 48;
    /**
     * Both font sizes are long values from AccessTokenManager.sp: 14 for labels, 20 for subtitles.
     */
    public static final long labelFontSize = AccessTokenManager.sp(14);
    public static final long subtitleSize = AccessTokenManager.sp(20);

    static {
        menuShape = CornerShapes.DEFAULT;
        fontWeight = FontWeight.DEFAULT;
        // The disabled color is the constant base color given 0.1 alpha through withAlpha.
        disabledColor = AccessTokenManager.withAlpha(0.1f, 4294967296L);
    }
}
