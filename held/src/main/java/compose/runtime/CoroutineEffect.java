/*
 * Ties a coroutine to composition lifecycle events. The block launches in this effect's own scope
 * when the effect is remembered. Its job is cancelled when the effect is forgotten or abandoned.
 * The scope is built once from the given context, and job holds at most the latest launched job.
 */
package compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class CoroutineEffect implements DataFlow {
    public final Function2 block;
    /**
     * Null until the first onRemember, and null again after onForget or onAbandon.
     */
    public Job job;
    public final CoroutineScope scope;

    public CoroutineEffect(CoroutineContext coroutineContext, Function2 function2) {
        this.block = function2;
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    @Override // compose.runtime.DataFlow
    public void onAbandon() {
        // Registers a completion handler on the current job, cancels it, then drops the reference.
        Job job2 = this.job;
        if (job2 != null) {
            job2.invokeOnCompletion(new IsAiRateLimitReachedUseCase(1));
            job2.cancel(new CancellationException("The effect left the composition"));
        }
        this.job = null;
    }

    @Override // compose.runtime.DataFlow
    public void onForget() {
        Job job2 = this.job;
        if (job2 != null) {
            // Same teardown as onAbandon, so forgetting and abandoning leave the effect in the
            // same state.
            job2.invokeOnCompletion(new IsAiRateLimitReachedUseCase(1));
            job2.cancel(new CancellationException("The effect left the composition"));
        }
        this.job = null;
    }

    @Override // compose.runtime.DataFlow
    public void onRemember() {
        Job job2 = this.job;
        // A job left from an earlier remember is cancelled before the new launch, so the old block
        // is asked to stop before a second copy starts.
        if (job2 != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            // Sets the cause once; any later initCause call on this exception throws
            // IllegalStateException.
            cancellationException.initCause(null);
            job2.cancel(cancellationException);
        }
        // DEFAULT start schedules the block right away in the effect's scope. The empty context
        // adds nothing to that scope's context.
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this.block);
    }
}
