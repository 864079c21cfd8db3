/*
 * Wraps the function in a lazy holder and returns that holder's value on each provide call. The
 * scope argument is ignored.
 */
package compose.runtime;

import kotlin.jvm.functions.Function0;
import util.lazy.Lazy;
import util.lazy.LazyFactory;

public final class LazyValueProvider implements ValueProvider {
    public final Lazy value;

    public LazyValueProvider(Function0 function0) {
        this.value = LazyFactory.lazy(function0);
    }

    @Override // compose.runtime.ValueProvider
    public Object provide(ProvideScope provideScope) {
        return this.value.getValue();
    }
}
