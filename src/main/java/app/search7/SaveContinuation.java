/*
 * Continuation for a suspended BranchCollector.emit. On resume it stores the result, sets the
 * resume bit and calls emit again on the stored collector with itself.
 */
package app.search7;

import app.rewind.BranchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension continuation for BranchCollector.emit. */
public final class SaveContinuation extends ContinuationImpl {
  public final BranchCollector remoteCall;
  public Object result;
  public int suspendCount;

  public SaveContinuation(BranchCollector branchcollector, Continuation continuation) {
    super(continuation);
    remoteCall = branchcollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit tells emit this is a resumption.
    suspendCount |= 0x8000_0000;
    return remoteCall.emit(null, this);
  }
}
