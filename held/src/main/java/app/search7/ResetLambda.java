/*
 * Suspend block with no effect beyond returning AppRatePresenter.INSTANCE, whether it is started
 * through invoke or resumed through invokeSuspend.
 */
package app.search7;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend lambda that only returns AppRatePresenter.INSTANCE. */
public final class ResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public ResetLambda(int i, Continuation continuation) {
    super(i, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies always get arity 2, whatever arity the original was built with.
    return new ResetLambda(2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((ResetLambda) create((SearchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    return AppRatePresenter.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    return AppRatePresenter.INSTANCE;
  }
}
