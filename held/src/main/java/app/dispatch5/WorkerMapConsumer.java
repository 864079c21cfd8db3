/*
 * Wraps a MultiAdapter as a one-argument function over a HashMap and routes the map by kind. Kind
 * 0 goes to loadWorkTags, any other value goes to loadWorkProgress, and the call always returns
 * Unit.
 */
package app.dispatch5;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkerMapConsumer implements Function1 {
    public final int kind;
    public final MultiAdapter adapter;

    public WorkerMapConsumer(MultiAdapter multiAdapter, int i) {
        this.kind = i;
        this.adapter = multiAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        HashMap map = (HashMap) obj;
        switch (i) {
            case 0:
                this.adapter.loadWorkTags(map);
                return Unit.INSTANCE;
            default:
                this.adapter.loadWorkProgress(map);
                return Unit.INSTANCE;
        }
    }
}
