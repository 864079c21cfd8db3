/*
 * Builds a table that turns an AccessLevel ordinal into a branch number: BASE gives 1, DELINQUENT
 * 2, NO_ACCESS 3, and any other constant keeps 0.
 */
package app.injection2;

import access.AccessLevel;

public abstract class AccessStateMap {
    // Maps AccessLevel ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot, and slots never assigned keep Java's
        // default 0.
        int[] mapping = new int[AccessLevel.values().length];
        try {
            // Each entry has its own try, so a constant missing from the loaded AccessLevel leaves
            // only its own slot at 0 and the other entries still fill.
            mapping[AccessLevel.BASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessLevel.DELINQUENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessLevel.NO_ACCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
