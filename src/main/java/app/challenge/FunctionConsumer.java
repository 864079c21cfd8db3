/*
 * Adapts a Kotlin Function1 to the RxJava Consumer interface, so that each item passed to accept
 * goes to the function. The type field only chooses a branch of the switch. Every case from 0 to
 * 28, and the default, makes the same call, function.invoke(t), and then returns. Any int,
 * including a negative or out-of-range value, therefore behaves the same way.
 */
package app.challenge;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    public final Function1 function;
    public final int type;

    /**
     * The type is only stored here and never checked. Values outside 0 to 28 fall through to the
     * default branch.
     */
    public FunctionConsumer(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public void accept(Object t) {
        // Every branch, the default included, hands t unchanged to the function. The function's
        // result is ignored, and any exception it throws passes straight out of accept.
        switch (type) {
            case 0:
                this.function.invoke(t);
                return;
            case 1:
                this.function.invoke(t);
                return;
            case 2:
                this.function.invoke(t);
                return;
            case 3:
                this.function.invoke(t);
                return;
            case 4:
                this.function.invoke(t);
                return;
            case 5:
                this.function.invoke(t);
                return;
            case 6:
                this.function.invoke(t);
                return;
            case 7:
                this.function.invoke(t);
                return;
            case 8:
                this.function.invoke(t);
                return;
            case 9:
                this.function.invoke(t);
                return;
            case 10:
                this.function.invoke(t);
                return;
            case 11:
                this.function.invoke(t);
                return;
            case 12:
                this.function.invoke(t);
                return;
            case 13:
                this.function.invoke(t);
                return;
            case 14:
                this.function.invoke(t);
                return;
            case 15:
                this.function.invoke(t);
                return;
            case 16:
                this.function.invoke(t);
                return;
            case 17:
                this.function.invoke(t);
                return;
            case 18:
                this.function.invoke(t);
                return;
            case 19:
                this.function.invoke(t);
                return;
            case 20:
                this.function.invoke(t);
                return;
            case 21:
                this.function.invoke(t);
                return;
            case 22:
                this.function.invoke(t);
                return;
            case 23:
                this.function.invoke(t);
                return;
            case 24:
                this.function.invoke(t);
                return;
            case 25:
                this.function.invoke(t);
                return;
            case 26:
                this.function.invoke(t);
                return;
            case 27:
                this.function.invoke(t);
                return;
            case 28:
                this.function.invoke(t);
                return;
            default:
                this.function.invoke(t);
                return;
        }
    }
}
