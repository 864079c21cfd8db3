/*
 * Enumerates client platforms with integer codes 0 to 3, which getNumber exposes for the c_2
 * interface.
 */
package app.notify.events;

import Xd.c_2;

/** Supported platform types. */
public enum PlatformType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    public final int number;

    PlatformType(int n) { this.number = n; }

    @Override
    public int getNumber() {
        return this.number;
    }
}
