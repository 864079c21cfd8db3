/*
 * Gives an ItemLists object the combined result of either its pendingItems or its deferredItems
 * suppliers. ItemLists wraps one collector of each kind in a lazy value.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.G_2;
import kotlin.collections.L_2;
import kotlin.jvm.functions.Function0;

public final class DeferredListCollector implements Function0<Object> {

    public final int kind;

    public final ItemLists itemLists;

    public DeferredListCollector(ItemLists itemLists, int i) {
        this.kind = i;
        this.itemLists = itemLists;
    }

    // Flattens the results of every supplier, then drops the suppliers.
    public final Object invoke() {
        int i = this.kind;
        ItemLists lists = this.itemLists;
        // Kind 0 reads pendingItems and any other kind reads deferredItems. Each element must be a
        // Function0 that returns a List, or a ClassCastException is thrown. An empty supplier list
        // gives an empty ArrayList.
        switch (i) {
            case 0:
                ArrayList pendingResult = new ArrayList();
                List pending = lists.pendingItems;
                // The size is read once, so the loop covers only the suppliers present when it
                // starts.
                int pendingSize = pending.size();
                for (int index = 0; index < pendingSize; index++) {
                    G_2.t(pendingResult, (List) ((Function0) pending.get(index)).invoke());
                }
                // After this replacement, a later call sees L_2.a rather than the suppliers just
                // run.
                lists.pendingItems = L_2.a;
                return pendingResult;
            default:
                ArrayList deferredResult = new ArrayList();
                List deferred = lists.deferredItems;
                int deferredSize = deferred.size();
                for (int index = 0; index < deferredSize; index++) {
                    G_2.t(deferredResult, (List) ((Function0) deferred.get(index)).invoke());
                }
                lists.deferredItems = L_2.a;
                return deferredResult;
        }
    }
}
