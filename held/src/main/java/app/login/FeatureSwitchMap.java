/*
 * Builds, once at class load, a table that turns each Feature into a case number from 1 to 13, so
 * code can branch on that number instead of on the enum. The table is indexed by ordinal, and any
 * Feature not listed here keeps the default 0.
 */
package app.login;

import app.features.Feature;

public abstract class FeatureSwitchMap {
    /**
     * Read as $EnumSwitchMapping$0[feature.ordinal()]; for example, RATINGS yields 4 and an
     * unlisted feature yields 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the Feature values present at runtime, so every ordinal is a valid index.
        int[] mapping = new int[Feature.values().length];
        // Each assignment has its own try. A constant missing from the Feature class loaded at
        // runtime throws NoSuchFieldError, which leaves its slot at 0 without stopping the rest of
        // the table.
        try {
            mapping[Feature.SIGN_IN_WITH_GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.SIGN_IN_WITH_FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.SIGN_IN_WITH_APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.RATINGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.FINISH_SERVICE_ON_TASK_REMOVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.BUCKET_TEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.AI_MUSIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.FAKE_AI_PLAYLIST_CREATION_SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.FAKE_AI_RATE_LIMIT_REACHED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.FAKE_AI_CLOSE_TO_RATE_LIMIT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.SHOW_REWIND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.AI_SONG_SUMMARY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Feature.PICTURE_IN_PICTURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
