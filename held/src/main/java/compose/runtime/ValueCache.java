/*
 * Creates ProvidedValue entries for this holder. A null value is marked constant, so resolveValue
 * returns null for it instead of failing.
 */
package compose.runtime;

import kotlin.jvm.functions.Function0;

public final class ValueCache extends androidx.compose.runtime.e_2 {
    @Override // androidx.compose.runtime.e_2
    public final ProvidedValue a(Object obj) {
        return new ProvidedValue(this, obj, obj == null, null, false);
    }

    public ValueCache(Function0 function0) {
        super(function0);
    }
}
