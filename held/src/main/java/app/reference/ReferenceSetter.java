/*
 * Function1 callback that writes into a shared AtomicReference, with its behavior chosen by kind.
 * Kind 0 unwraps an ItemEvent and stores the event's value only when hasValue() is true; otherwise
 * it leaves the reference untouched. Any other kind stores the argument itself. Both paths return
 * Unit.
 */
package app.reference;

import java.util.concurrent.atomic.AtomicReference;

import app.media2.ItemEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferenceSetter implements Function1 {
    public final int kind;
    public final AtomicReference reference;
    public ReferenceSetter(AtomicReference atomicReference, int kind) {
        this.kind = kind;
        this.reference = atomicReference;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not an ItemEvent throws ClassCastException here.
                ItemEvent itemEvent = (ItemEvent) obj;
                if (itemEvent.hasValue()) {
                    final Object value = itemEvent.getValue();
                    this.reference.set(value);
                }
                return Unit.a;
            default:
                this.reference.set(obj);
                return Unit.a;
        }
    }
}
