/*
 * One Function2 that, depending on mode, calls one of four composables again with stored
 * arguments: mode 0 calls Coroutines.TextIcon, 1 calls UiUtils.PanelContent, 2 calls
 * ContentUiHelpers.loadMoreEffect, and any other value calls AppUtils.ErrorView. first and second
 * hold a payload that each mode casts back to its own types. The first constructor fixes mode 0,
 * and the second takes the mode from its last argument.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.action.ActionScope;
import app.content.ui.ContentUiHelpers;
import app.flow3.Coroutines;
import app.support.UiUtils;
import app.util.AppUtils;
import compose.runtime.internal.ComposableContent;
import compose.ui.TextField;
import util.lazy.ActionTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int code;
    public final int changed;
    /**
     * Builds a mode-0 instance, with the text in first and the text field in second.
     */
    public IconLambda(final int code,
            final int changed,
            final String text,
            final  TextField field){
        mode = 0;
        this.code=code;
        this.first=text;
        this.second=field;
        this.changed=changed;
    }
    /**
     * The mode comes from i. The caller must pair it with first and second values of the types
     * that mode casts to, for example a Modifier in first for modes 1 and 3; otherwise invoke
     * throws ClassCastException.
     */
    public IconLambda(final  Object o,
            final ActionTarget target,
            final int code,
            final int changed,
               final  int i) {
        mode=i;
        first=o;
        second=target;
        this.code=code;
        this.changed=changed;
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;

        final Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        switch (mode){
            case 0:
                // Modes 0 and 2 set bit 0 on changed and pass code on unchanged. Modes 1 and above
                // set bit 0 on code instead and pass changed unchanged, so the two ints swap roles
                // from mode to mode.
                int code = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String text = (String)first;
                TextField textField = (TextField)second;
                Coroutines.TextIcon(this.code, code, composer, text, textField);
                return Unit.INSTANCE;
            case 1:
                code = RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
                ComposableContent content = (ComposableContent)second;
                UiUtils.PanelContent((Modifier)first, content, composer, code, changed);
                return Unit.INSTANCE;
            case 2:
                code = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function0 onClick = (Function0)second;
                ContentUiHelpers.loadMoreEffect((ActionScope)first, onClick, this.code,
                        composer, code);
                return Unit.INSTANCE;
            // Any mode other than 0, 1 or 2 lands here, including negative values.
            default:
                code = RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
                onClick = (Function0)second;
                AppUtils.ErrorView((Modifier)first, onClick, composer, code, changed);
                return Unit.INSTANCE;
        }
    }
}
