/*
 * Adapter items extending this report a duration of -1 milliseconds, which subclasses cannot
 * override.
 */
package app.duration;

import managers.adapter.AdapterItem;

public abstract class UnknownDurationBase implements AdapterItem {
    @Override
    public final long getDurationMillis() {
        return -1L;
    }
}
