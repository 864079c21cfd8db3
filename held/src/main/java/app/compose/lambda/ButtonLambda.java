/*
 * Captures a mode, style, size, text field and flag word so that, when called with a Composer and
 * an int, it calls Coroutines.ButtonContent again with the same values. The int argument is
 * unboxed and discarded, so a null or non-Integer argument throws before anything is drawn.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.flow3.Coroutines;
import compose.ui.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda  implements Function2 {

        public final int mode;
        public final int style;
        public final int size;
        public final TextField textField;
        public final int changed;
        public ButtonLambda(final int mode,
                final int style,
                final int size,
                final  TextField textField,
                final  int changed){
            this.mode=mode;
            this.style=style;
            this.size=size;
            this.textField=textField;
            this.changed=changed;
        }
        @Override
        public final Object invoke(Object o, Object o1) {
            Composer composer = (Composer)o;
            ((Integer)o1).intValue();
            // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 6 goes in as
            // 7; the incoming int never affects this value.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Coroutines.ButtonContent(mode, style, size, textField, composer, changed);
            return Unit.INSTANCE;
        }
}
