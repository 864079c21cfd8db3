/*
 * Wraps a mutable value so that reads and writes go straight to it. It also acts as a coroutine
 * scope over the given context.
 */
package compose.runtime;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ValueDelegate implements MutableValue, CoroutineScope {
    public final CoroutineContext context;
    /**
     * All reads and writes go to this instance; nothing is cached in the wrapper.
     */
    public final MutableValue state;

    public ValueDelegate(MutableValue mutableValue, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.state = mutableValue;
    }

    @Override // CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override // compose.runtime.ParserProvider
    public Object getValue() {
        return this.state.getValue();
    }

    @Override // compose.runtime.MutableValue
    public void setValue(Object obj) {
        this.state.setValue(obj);
    }
}
