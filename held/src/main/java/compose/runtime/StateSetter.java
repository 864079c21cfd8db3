/*
 * Flow collector that writes each emitted value into the wrapped state and returns Unit without
 * suspending.
 */
package compose.runtime;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class StateSetter implements FlowCollector {
    public final int kind;
    public final ValueDelegate state;

    public StateSetter(ValueDelegate valueDelegate, int kind) {
        this.kind = kind;
        this.state = valueDelegate;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        // All four branches, including any kind outside 0 to 2, make the same setValue call, so
        // kind does not change behaviour here.
        switch (this.kind) {
            case 0:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
