/*
 * Acts as a two-argument callback with behaviour chosen by kind. Kinds 0 and 1 read the arguments
 * as a Composer and a changed mask, then recompose OptionsPanel or toggleBlock with the reversed
 * flag and the function held in payload. Any other kind, including the 2 set by the SwipeBoxState
 * constructor, reads the arguments as a size and a Density. It builds swipe anchors from the width
 * and returns them paired with the state's current value.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.ui.ToggleUiHelpers;
import app.draggable.Anchors;
import app.search4.ComposeUtils;
import app.ui.lambda.SwipeBoxState;
import app.ui.lambda.SwipeBoxValue;
import androidx.compose.runtime.Composer;
import compose.unit.Density;
import compose.unit.IntSizeValue;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.lazy.ActionTarget;

public final class TransitionHandler implements Function2 {
    public final int  kind;
    public final boolean reversed;
    public final Object payload;

    /**
     * payload holds the ActionTarget. Kind 0 later casts it to Function1 and kind 1 to Function2,
     * so it must implement the interface its kind needs.
     */
    public TransitionHandler(boolean reversed, ActionTarget actionTarget, int flags, int kind) {
        this.kind     = kind;
        this.reversed = reversed;
        this.payload   = actionTarget;
    }

    public TransitionHandler(SwipeBoxState swipeBoxState, boolean reversed) {
        this.kind    = 2;
        this.payload  = swipeBoxState;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object value = this.payload;
        boolean reversed   = this.reversed;
        switch (this.kind) {
            case 0:

                Composer composer  = (Composer) first;
                ((Number) second).intValue();
                // The changed mask comes from the constant 1, not from second.
                int changedFlags   = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.OptionsPanel(reversed, (Function1) value, composer,  changedFlags);
                return Unit.INSTANCE;

            case 1:

                Composer sizeVal = (Composer) first;
                ((Number) second).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ToggleUiHelpers.toggleBlock(reversed, (Function2) value, sizeVal, flags);
                return Unit.INSTANCE;
        }
        // Any kind other than 0 or 1 reaches this point, so payload must then be a SwipeBoxState
        // for the cast below to succeed.
        IntSizeValue anchors = (IntSizeValue) first;
        Density density = (Density) second;
        // the width sits in the upper 32 bits of the packed size
        float coerceAtLeast = (float) ((int) (anchors.packedValue >> 32));
        Map veekCenterMap = new LinkedHashMap();

        // Settled = 0

        veekCenterMap.put(SwipeBoxValue.Settled, 0f);
        // For a width of 300 with reversed false, StartToEnd is 300 and EndToStart is -300. With
        // reversed true the signs swap, giving -300 and 300.
        veekCenterMap.put(SwipeBoxValue.StartToEnd,  reversed ? -coerceAtLeast  : coerceAtLeast);
        veekCenterMap.put(SwipeBoxValue.EndToStart, !reversed ? -coerceAtLeast  : coerceAtLeast);
        Anchors veekCenterAnchors = new Anchors(veekCenterMap);
        // The current value is read at call time, so the pair reflects the swipe state when
        // invoked, not when this handler was built.
        SwipeBoxValue currentValue = (SwipeBoxValue) ((SwipeBoxState) value).draggableState.currentValueState.getValue();
        return new Pair(veekCenterAnchors, currentValue);
    }
}
