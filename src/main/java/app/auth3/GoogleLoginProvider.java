/*
 * A LoginProvider singleton whose getThrowable yields an Exception with the message
 * GoogleLoginProvider.
 */
package app.auth3;

public final class GoogleLoginProvider extends LoginProvider {
    public static final GoogleLoginProvider INSTANCE = new GoogleLoginProvider();
}
