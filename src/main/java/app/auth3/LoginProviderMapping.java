/*
 * Maps each SignInProvider ordinal to a case number: Google 1, Facebook 2, Apple 3, and any other
 * constant 0.
 */
package app.auth3;

import app.signin.SignInProvider;

public abstract class LoginProviderMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SignInProvider.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            mapping[SignInProvider.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SignInProvider.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SignInProvider.Apple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
