package app.search7;

import app.flow3.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Returns an OpenTab for the given tab. */
public final class ListStateLambda extends kj.j_2 implements Function2 {
  public final SearchTab source;

  public ListStateLambda(SearchTab searchtab, ij.c_2 continuation) {
    super(2, continuation);
      this.source = searchtab;
  }

  @Override
  public final ij.c_2 create(Object obj, ij.c_2 continuation) {
    // The scope argument is dropped; only the captured tab carries into the copy.
    return new ListStateLambda(source, (ij.c_2) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    ListStateLambda searchcollector =
        (ListStateLambda) create((SearchScope) obj, (ij.c_2) obj1);
    Unit unit = Unit.INSTANCE;
    return searchcollector.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jj.a_2 coroutinesingletons = jj.a_2.COROUTINE_SUSPENDED;
    Coroutines.checkResult(obj);
    // A new OpenTab is built on every run, so two runs never return the same instance.
    return new OpenTab(source);
  }
}
