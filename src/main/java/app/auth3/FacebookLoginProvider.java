/*
 * A LoginProvider singleton whose getThrowable yields an Exception with the message
 * FacebookLoginProvider.
 */
package app.auth3;

public final class FacebookLoginProvider extends LoginProvider {
    public static final FacebookLoginProvider INSTANCE = new FacebookLoginProvider();
}
