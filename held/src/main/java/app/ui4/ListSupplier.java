/*
 * When invoked, returns the result of A_2.c applied to the stored ListSource.
 */
package app.ui4;

import app.loading.ListSource;

import kotlin.collections.A_2;
import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0<Object> {

    public final int kind;

    public final ListSource source;

    public ListSupplier(ListSource listSource, int i) {
        this.kind = i;
        this.source = listSource;
    }

    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return A_2.c(this.source);
            default:
                return A_2.c(this.source);
        }
    }
}
