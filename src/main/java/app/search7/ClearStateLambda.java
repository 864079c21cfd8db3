package app.search7;

import app.flow3.Coroutines;
import lifecycle.SearchOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Calls SearchOwner.request for the held owner. */
public final class ClearStateLambda extends kj.j_2 implements Function2 {
  public final SearchOwner owner;

  public ClearStateLambda(SearchOwner searchowner, ij.c_2 continuation) {
    super(2, continuation);
      this.owner = searchowner;
  }

  @Override
  public final ij.c_2 create(Object obj, ij.c_2 continuation) {
    // The received argument is dropped; every copy requests the same captured owner.
    return new ClearStateLambda((SearchOwner) owner, (ij.c_2) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    // A first argument that is not a Jj.C_2 throws ClassCastException here.
    ClearStateLambda searchscope3 =
        (ClearStateLambda) create((Jj.C_2) obj, (ij.c_2) obj1);
    Unit unit = Unit.INSTANCE;
    return searchscope3.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jj.a_2 coroutinesingletons = jj.a_2.COROUTINE_SUSPENDED;
    Coroutines.checkResult(obj);
    // request runs on every invocation, with no guard against repeated calls.
    SearchOwner.request(owner);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
