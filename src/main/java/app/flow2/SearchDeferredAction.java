/*
 * Zero-argument callback that wraps the captured history item in an event and passes it to the
 * captured action function.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchDeferredAction implements Function0 {
    public final int classId;
    public final Function1 $action;
    public final SearchHistoryItem $state;

    public SearchDeferredAction(Function1 $action, SearchHistoryItem $state, int classId) {
        this.classId = classId;
        this.$action = $action;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        // classId 0 sends a click event; any other value sends a removal event for the same item.
        switch (this.classId) {
            case 0:
                this.$action.invoke(new SearchHistoryItemClicked(this.$state));
                return Unit.INSTANCE;
            default:
                this.$action.invoke(new RemoveSearchHistoryItem(this.$state));
                return Unit.INSTANCE;
        }
    }
}
