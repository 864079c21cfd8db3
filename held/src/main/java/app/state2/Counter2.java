/*
 * Lifecycle subclass that passes its int to super and adds a public long field x.
 */
package app.state2;

import app.lifecycle.Lifecycle;

public final class Counter2 extends Lifecycle {
    public Counter2(int i) {
        super(i);
    }

    public long x;
}
