/*
 * Forgetting and abandoning both call q on the held composition object. Remembering does nothing,
 * so only removal reaches that object.
 */
package compose.runtime;

public final class LifecycleCallbacks implements DataFlow {
    public final androidx.compose.runtime.a_2 composition;

    public LifecycleCallbacks(androidx.compose.runtime.a_2 composition) {
        this.composition = composition;
    }

    @Override // compose.runtime.DataFlow
    public void onAbandon() {
        this.composition.q();
    }

    @Override // compose.runtime.DataFlow
    public void onForget() {
        this.composition.q();
    }

    @Override // compose.runtime.DataFlow
    public void onRemember() {
    }
}
