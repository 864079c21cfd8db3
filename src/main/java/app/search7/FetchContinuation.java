package app.search7;

import app.rewind.BranchCollector;

/** Suspension continuation for BranchCollector.emit. */
public final class FetchContinuation extends kj.c_2 {
  public final BranchCollector remoteCall;
  public Object result;
  public int suspendCount;

  public FetchContinuation(BranchCollector branchcollector, ij.c_2 continuation) {
    remoteCall = branchcollector;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks a resumption, e.g. 0 becomes 0x8000_0000; the lower bits stay as they
    // were.
    suspendCount |= 0x8000_0000;
    return remoteCall.emit(null, this);
  }
}
