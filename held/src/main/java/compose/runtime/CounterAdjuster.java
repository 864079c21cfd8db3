/*
 * Raises or lowers an integer counter on a target chosen by kind. Kind 0 adjusts
 * ComposerImpl.pendingCount, and any other kind adjusts CounterHolder.count.
 */
package compose.runtime;

import snapshots.CounterHolder;

public final class CounterAdjuster {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or the cast in each method throws.
     */
    public CounterAdjuster(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * There is no bounds check: decrementing 0 gives -1, and incrementing Integer.MAX_VALUE wraps
     * to Integer.MIN_VALUE.
     */
    public final void decrement() {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) this.target;
                composerImpl.pendingCount--;
                break;
            default:
                CounterHolder counterHolder = (CounterHolder) this.target;
                counterHolder.count--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) this.target;
                composerImpl.pendingCount++;
                break;
            default:
                CounterHolder counterHolder = (CounterHolder) this.target;
                counterHolder.count++;
                return;
        }
    }
}
