/*
 * Adapts a ModuleHolder to a one-argument function over a HashMap. Kind 0 passes the map to
 * loadWorkTags, and every other kind passes it to loadWorkProgress; either way the call returns
 * Unit.
 */
package app.dispatch5;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkMapConsumer implements Function1 {
    public final int kind;
    public final ModuleHolder holder;

    public WorkMapConsumer(ModuleHolder moduleHolder, int i) {
        this.kind = i;
        this.holder = moduleHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        HashMap map = (HashMap) obj;
        switch (i) {
            case 0:
                this.holder.loadWorkTags(map);
                return Unit.INSTANCE;
            default:
                this.holder.loadWorkProgress(map);
                return Unit.INSTANCE;
        }
    }
}
