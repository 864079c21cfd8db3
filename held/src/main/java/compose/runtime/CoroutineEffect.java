package compose.runtime;

import app.coroutine.CoroutineBuilders;
import app.coroutine.Job2;
import app.coroutine.JobHandle;
import scopes.CoroutineContext2;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The scope is built once from the given context. Each remember launches block in that scope.
 */
public final class CoroutineEffect implements DataFlow {
    public final Function2 block;
    public JobHandle job;
    public final CoroutineContext2 scope;

    public CoroutineEffect(CoroutineContext coroutineContext, Function2 function2) {
        this.block = function2;
        this.scope = CoroutineBuilders.createScope(coroutineContext);
    }

    @Override // compose.runtime.DataFlow
    public void onAbandon() {
        // Registers a completion handler on the current job, then drops the reference.
        Job2 job2 = this.job;
        if (job2 != null) {
            job2.invokeOnCompletion(new IsAiRateLimitReachedUseCase(1));
        }
        this.job = null;
    }

    @Override // compose.runtime.DataFlow
    public void onForget() {
        Job2 job2 = this.job;
        if (job2 != null) {
            job2.invokeOnCompletion(new IsAiRateLimitReachedUseCase(1));
        }
        // Leaving job null means a later onRemember launches without cancelling anything.
        this.job = null;
    }

    @Override // compose.runtime.DataFlow
    public void onRemember() {
        // A job still held from an earlier remember is cancelled before the new one starts. Only
        // the latest launch stays referenced.
        Job2 job2 = this.job;
        if (job2 != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            job2.cancel(cancellationException);
        }
        this.job = CoroutineBuilders.launch$default(this.scope, null, null, this.block, 3);
    }
}
