/*
 * Enumerates notification event kinds, each with a fixed integer code that getNumber returns for
 * c_2.
 */
package app.notify.events;

import Xd.c_2;

/** Supported event types. */
public enum EventType implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    public final int number;

    EventType(int n) { this.number = n; }

    @Override
    public int getNumber() {
        return this.number;
    }
}
