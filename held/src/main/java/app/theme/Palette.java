package app.theme;

import graphics.DataSource;

/**
 * Colour constants. Each field holds the result of DataSource.fromArgb on a long literal, not the
 * literal itself.
 */
public abstract class Palette {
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
        pink = DataSource.fromArgb(4294917480L);
        lightPink = DataSource.fromArgb(4294934941L);
        darkPink = DataSource.fromArgb(4289797724L);
        lime = DataSource.fromArgb(4291297024L);
        lightGreen = DataSource.fromArgb(4290896751L);
        darkGreen = DataSource.fromArgb(4283661597L);
        paleYellow = DataSource.fromArgb(4292600169L);
        // Calls whose result is not assigned still run at class load, in the same sequence as the
        // assigned ones.
        DataSource.fromArgb(4294376341L);
        DataSource.fromArgb(4287398703L);
        white = DataSource.fromArgb(4294967295L);
        DataSource.fromArgb(4294506744L);
        lightGrey = DataSource.fromArgb(4291413959L);
        grey = DataSource.fromArgb(4285823357L);
        darkGrey = DataSource.fromArgb(4281349175L);
        darkerGrey = DataSource.fromArgb(4280559401L);
        darkestGrey = DataSource.fromArgb(4279967007L);
        black = DataSource.fromArgb(4278190080L);
        DataSource.fromArgb(4294967295L);
        white75 = DataSource.fromArgb(3221225471L);
        white50 = DataSource.fromArgb(2164260863L);
        DataSource.fromArgb(4279967007L);
        DataSource.fromArgb(3206225183L);
        DataSource.fromArgb(2149260575L);
        red = DataSource.fromArgb(4294198070L);
    }
}
