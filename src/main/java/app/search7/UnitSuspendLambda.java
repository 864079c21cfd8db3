package app.search7;

import app.flow3.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that only returns AppRatePresenter.INSTANCE. */
public final class UnitSuspendLambda extends kj.j_2 implements Function2 {
  public UnitSuspendLambda(int i, ij.c_2 continuation) {
    super(i, continuation);
  }

  @Override
  public final ij.c_2 create(Object obj, ij.c_2 continuation) {
    // The received scope is dropped; each call gets a fresh instance with arity 2 and the new
    // continuation.
    return new UnitSuspendLambda(2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((UnitSuspendLambda) create((SearchScope) obj, (ij.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    // invokeSuspend's result is discarded; invoke always returns AppRatePresenter.INSTANCE.
    return AppRatePresenter.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jj.a_2 coroutinesingletons = jj.a_2.COROUTINE_SUSPENDED;
    Coroutines.checkResult(obj);
    return AppRatePresenter.INSTANCE;
  }
}
