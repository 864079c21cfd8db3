/*
 * Function1 that returns the value given to its constructor whatever it is called with; all three
 * modes behave the same.
 */
package app.main;

import kotlin.jvm.functions.Function1;

public final class ConstantResult implements Function1 {

    public final int mode;

    public final Object value;

    public ConstantResult(Object value, final int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object var1) {
        switch (mode) {
            case 0: {
                // The argument is only cast, so a non-null argument that is not a Boolean throws
                // ClassCastException.
                Boolean bool = (Boolean) var1;
                return value;
            }
            case 1: {
                Boolean bool = (Boolean) var1;
                return value;
            }
            default: {
                Boolean bool = (Boolean) var1;
                return value;
            }
        }
    }
}
