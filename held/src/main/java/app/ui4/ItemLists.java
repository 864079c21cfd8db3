/*
 * Holds five item lists, plus two lazy values that combine the suppliers in pendingItems and
 * deferredItems through DeferredListCollector.
 */
package app.ui4;

import java.util.List;

import util.lazy.LazyFactory;
import util.lazy.LazyValue;

public final class ItemLists {

    public final List firstItems;

    public final List secondItems;

    public final List thirdItems;

    /**
     * Not final, because DeferredListCollector replaces it after running its suppliers; the same
     * holds for deferredItems.
     */
    public List pendingItems;

    public List deferredItems;

    public final LazyValue pendingResults;

    public final LazyValue deferredResults;

    public ItemLists(List list, List list2, List list3, List list4, List list5) {
        this.firstItems = list;
        this.secondItems = list2;
        this.thirdItems = list3;
        this.pendingItems = list4;
        this.deferredItems = list5;
        // The collectors keep this reference and read the fields only when invoked.
        this.pendingResults = LazyFactory.create(new DeferredListCollector(this, 0));
        this.deferredResults = LazyFactory.create(new DeferredListCollector(this, 1));
    }
}
