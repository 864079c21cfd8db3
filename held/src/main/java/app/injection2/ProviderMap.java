/*
 * Builds a table that turns a LoginProvider ordinal into a branch number: Google gives 1, Facebook
 * 2, Apple 3, and any other constant keeps 0.
 */
package app.injection2;

import login.LoginProvider;

public abstract class ProviderMap {
    // Maps LoginProvider ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per ordinal from values(); a slot not set below reads 0.
        int[] mapping = new int[LoginProvider.values().length];
        try {
            // Each constant sits in its own try, so a NoSuchFieldError for one leaves only that
            // slot at 0 and the others still fill.
            mapping[LoginProvider.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginProvider.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginProvider.Apple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
