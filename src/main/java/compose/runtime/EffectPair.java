/*
 * Pairs a factory function with a cancellable continuation; both are final and set once at
 * construction.
 */
package compose.runtime;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;

public final class EffectPair {
    public final Function1 factory;
    public final CancellableContinuation scope;

    public EffectPair(Function1 function1, CancellableContinuation cancellableContinuation) {
        this.factory = function1;
        this.scope = cancellableContinuation;
    }
}
