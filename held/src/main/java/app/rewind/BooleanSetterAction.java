/*
 * Wraps a player toggle as a no-argument callback: variant 0 sets the player active, and any other
 * variant, negative ones included, sets it inactive.
 */
package app.rewind;

import app.control.PlayerControl;
import app.player.PlayerHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetterAction implements Function0 {
    public final int variant;
    public final PlayerHandle player;

    public BooleanSetterAction(PlayerHandle playerHandle, int i) {
        this.variant = i;
        this.player = playerHandle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((PlayerControl) this.player).setActive(true);
                return Unit.INSTANCE;
            default:
                ((PlayerControl) this.player).setActive(false);
                return Unit.INSTANCE;
        }
    }
}
