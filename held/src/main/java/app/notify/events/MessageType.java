/*
 * Enumerates message kinds with integer codes 0 to 3, which getNumber exposes for each constant
 * through c_2.
 */
package app.notify.events;

import Xd.c_2;

/** Supported message types. */
public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    public final int number;

    MessageType(int n) { this.number = n; }

    @Override
    public int getNumber() {
        return this.number;
    }
}
