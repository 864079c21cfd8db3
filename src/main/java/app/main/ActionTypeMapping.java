/*
 * Maps each ActionHandler ordinal to a 1-based case number, from NOT_ZIN_SIGN_OUT as 1 through
 * SHOW_REWIND as 7, for switching on the enum; unlisted ordinals stay 0.
 */
package app.main;

public abstract class ActionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActionHandler.values().length];
        // Each lookup is guarded separately, so a constant missing at runtime only leaves its own
        // slot at 0.
        try {
            mapping[ActionHandler.NOT_ZIN_SIGN_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.START_MIGRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.SHOW_WHATS_NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.SHOW_AI_PLAYLISTS_INTRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.APP_RATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.CHECK_FOR_UPDATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionHandler.SHOW_REWIND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
