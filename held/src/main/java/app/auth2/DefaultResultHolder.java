/*
 * Provides one shared nb.a_2 singleton that wraps a ResultCode of 14 and is built once when the
 * class initializes.
 */
package app.auth2;

import U7.e_2;

public final class DefaultResultHolder extends nb.a_2 {
    public static final DefaultResultHolder INSTANCE;
    static {
        INSTANCE = new DefaultResultHolder(new ResultCode(14));
    }
    public DefaultResultHolder(e_2 base) {
        super(base);
    }
}
