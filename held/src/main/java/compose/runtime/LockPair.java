/*
 * Two separate static DispatchHolder instances, each built with the same argument.
 */
package compose.runtime;

import app.dispatch5.DispatchHolder;

public abstract class LockPair {
    public static final DispatchHolder primaryLock = new DispatchHolder(5);
    public static final DispatchHolder secondaryLock = new DispatchHolder(5);
}
