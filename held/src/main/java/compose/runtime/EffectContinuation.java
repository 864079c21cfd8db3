/*
 * Continuation state for a suspending runEffect call on an EffectOwner. Resuming stores the result
 * and re-enters runEffect with this continuation.
 */
package compose.runtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class EffectContinuation extends ContinuationImpl {
    public Function1 block;
    public EffectOwner owner;
    public Object result;
    public final EffectOwner receiver;
    public int state;

    public EffectContinuation(EffectOwner effectOwner, Continuation continuation2) {
        super(continuation2);
        this.receiver = effectOwner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes a null block, together with this continuation whose state now carries
        // the resumed flag.
        return this.receiver.runEffect(null, this);
    }
}
