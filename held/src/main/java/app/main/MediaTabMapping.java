/*
 * Maps each MediaTab ordinal to a 1-based case number (HOME 1, SEARCH 2, MUSIC 3, VIDEO 4) for
 * switching on the enum; unlisted ordinals stay 0.
 */
package app.main;

public abstract class MediaTabMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MediaTab.values().length];
        // A constant missing at runtime only leaves its slot at 0 instead of failing class setup.
        try {
            mapping[MediaTab.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaTab.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaTab.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaTab.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
