/*
 * Colours are computed once when the class loads and are read through static fields. Nothing here
 * changes them afterwards.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour constants. Each field holds the result of ColorKt.Color on a long literal, not the
 * literal itself.
 */
public abstract class Palette {
    /**
     * Stability value, fixed at 0 in the static block.
     */
    public static final int $stable;
    public static final long pink;
    public static final long lightPink;
    public static final long darkPink;
    public static final long lime;
    public static final long lightGreen;
    public static final long darkGreen;
    public static final long paleYellow;
    public static final long white;
    public static final long lightGrey;
    public static final long grey;
    public static final long darkGrey;
    public static final long darkerGrey;
    public static final long darkestGrey;
    public static final long black;
    public static final long white75;
    public static final long white50;
    public static final long red;

    static {
        $stable = 0;
        // ColorKt.Color packs its literal into Compose's colour representation. The fields
        // therefore hold that packed long, and they should be passed and compared as Compose
        // colours, not as the literals.
        pink = ColorKt.Color(4294917480L);
        lightPink = ColorKt.Color(4294934941L);
        darkPink = ColorKt.Color(4289797724L);
        lime = ColorKt.Color(4291297024L);
        lightGreen = ColorKt.Color(4290896751L);
        darkGreen = ColorKt.Color(4283661597L);
        paleYellow = ColorKt.Color(4292600169L);
        ColorKt.Color(4294376341L);
        ColorKt.Color(4287398703L);
        white = ColorKt.Color(4294967295L);
        ColorKt.Color(4294506744L);
        lightGrey = ColorKt.Color(4291413959L);
        grey = ColorKt.Color(4285823357L);
        darkGrey = ColorKt.Color(4281349175L);
        darkerGrey = ColorKt.Color(4280559401L);
        darkestGrey = ColorKt.Color(4279967007L);
        black = ColorKt.Color(4278190080L);
        ColorKt.Color(4294967295L);
        white75 = ColorKt.Color(3221225471L);
        white50 = ColorKt.Color(2164260863L);
        ColorKt.Color(4279967007L);
        ColorKt.Color(3206225183L);
        ColorKt.Color(2149260575L);
        red = ColorKt.Color(4294198070L);
    }
}
