/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so each value the Consumer accepts is handed
 * straight to the function.
 */
package app.video.bottomsheet;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 action;

    /** The same adapter with the kind first (the favourite videos screen's form). */
    public ConsumerAdapter(int i, Function1 function1) {
        // Calls the other constructor with the arguments swapped, so both forms build the same
        // state.
        this(function1, i);
    }

    public ConsumerAdapter(Function1 function1, int i) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Exceptions thrown by the function pass out of accept to the caller.
        Function1 function1 = this.action;
        // Kinds 24 to 28 and every other value all pass obj to the function unchanged.
        switch (this.kind) {
            case 24:
                function1.invoke(obj);
                break;
            case 25:
                function1.invoke(obj);
                break;
            case 26:
                function1.invoke(obj);
                break;
            case 27:
                function1.invoke(obj);
                break;
            case 28:
                function1.invoke(obj);
                break;
            default:
                function1.invoke(obj);
                break;
        }
    }
}
