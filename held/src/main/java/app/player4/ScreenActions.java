/*
 * Runs one of three screen actions, chosen by kind, when invoked as a no-argument function. It
 * either clears two preference flags or navigates with one of two ConstantSupplier values, using
 * the preferences and navigator taken from the holder.
 */
package app.player4;

import app.core2.ComponentHolder;
import app.main.NavigationState;
import app.preferences.AppPreferences;
import com.qualarel.zumba.preferences.Preferences;
import app.ui.lambda.ConstantSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActions implements Function0<Object> {

    public final int kind;

    public final ComponentHolder holder;

    public ScreenActions(ComponentHolder obj, int i) {
        this.kind = i;
        this.holder = obj;
    }

    public final Object invoke() {
        // Kind 0 clears the flags and kind 1 navigates with 27; every other value falls to the
        // default and navigates with 26.
        switch (this.kind) {
            case 0:
                // Both flags are written false using the property entries at index 3 and 4 of
                // AppPreferences.properties, and the casts fail if preferences holds another type.
                ComponentHolder currentScreenState = this.holder;
                ((AppPreferences) ((Preferences) currentScreenState.preferences)).primaryFlag.setValue(Boolean.FALSE, AppPreferences.properties[3]);
                ((AppPreferences) ((Preferences) currentScreenState.preferences)).secondaryFlag.setValue(Boolean.FALSE, AppPreferences.properties[4]);
                return Unit.a;
            case 1:
                ComponentHolder componentHolder = this.holder;
                ((NavigationState) componentHolder.navigator).navigate(new ConstantSupplier(27));
                return Unit.a;
            default:
                ComponentHolder componentHolder2 = this.holder;
                ((NavigationState) componentHolder2.navigator).navigate(new ConstantSupplier(26));
                return Unit.a;
        }
    }
}
