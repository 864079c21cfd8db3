/*
 * Coroutine context element that runs a suspending effect block with a given continuation.
 */
package compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public interface CoroutineEffectElement extends CoroutineContext.Element {
    Object runEffect(Function1 function1, Continuation continuation2);
}
