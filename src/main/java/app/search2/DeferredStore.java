/*
 * LazyDelegatingStore subclass that passes its Function0 straight to the parent constructor and
 * adds nothing.
 */
package app.search2;

import app.store.LazyDelegatingStore;
import kotlin.jvm.functions.Function0;

public final class DeferredStore extends LazyDelegatingStore {
    public DeferredStore(Function0 function0) {
        super(function0);
    }
}
