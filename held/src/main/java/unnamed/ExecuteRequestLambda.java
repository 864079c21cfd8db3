/*
 * Wraps one blocking HTTP call as a suspendable block. invoke builds a fresh instance through
 * create and runs it. invokeSuspend executes the stored Request through the source's callFactory,
 * routed via FirebasePerfOkHttpClient so the call is measured, and returns the Response. Any
 * Throwable, including a failed resume result or an IOException, is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;
import okhttp3.Response;

public final class ExecuteRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Request request;
    public final JavascriptSource source;

    public ExecuteRequestLambda(JavascriptSource source, Request request, Continuation continuation) {
        // Arity 2 matches Function2: the scope argument and the continuation.
        super(2, continuation);
        this.source = source;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies source and request into a new instance bound to the given continuation, so each
        // invoke runs with its own continuation.
        ExecuteRequestLambda lambda = new ExecuteRequestLambda(this.source, this.request, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteRequestLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result passed in on resume is thrown here, before any request is made.
            ResultKt.throwOnFailure(obj);
            // The call runs synchronously on the current thread and nothing here suspends, so the
            // Response is returned directly.
            Response execute = FirebasePerfOkHttpClient.execute(this.source.callFactory.newCall(this.request));
            return execute;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable propagates unchanged and
        // no value is ever returned.
        throw (T) thrown;
    }
}
