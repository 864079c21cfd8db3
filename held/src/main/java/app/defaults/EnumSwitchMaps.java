/*
 * Maps MusicFilter ordinals to branch numbers: ALL_MUSIC 1, ZIN_NOW 2, LOCAL_MUSIC 3, and any
 * other constant 0. A constant missing at run time is skipped and its slot stays 0.
 */
package app.defaults;

import app.library.MusicFilter;

// Ordinal-to-branch table used by Kotlin `when` expressions over MusicFilter.
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MusicFilter.values().length];
        try {
            mapping[MusicFilter.ALL_MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MusicFilter.ZIN_NOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MusicFilter.LOCAL_MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
