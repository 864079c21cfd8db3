/*
 * Resumes FlowStage.emit after it suspends. invokeSuspend records the delivered result, marks the
 * resume and re-enters emit with itself as the callback.
 */
package app.search7;

import app.core.FlowStage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension continuation for FlowStage.emit. */
public final class ClearContinuation extends ContinuationImpl {
  public final FlowStage remoteCall;
  public Object result;
  public int suspendCount;

  public ClearContinuation(FlowStage flowstage, Continuation continuation) {
    super(continuation);
    remoteCall = flowstage;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit tells emit that this call is a resumption rather than a fresh call.
    suspendCount |= 0x8000_0000;
    return remoteCall.emit(null, this);
  }
}
