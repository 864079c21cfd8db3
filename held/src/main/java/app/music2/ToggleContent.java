/*
 * A stateless singleton that takes a Boolean and draws ToggleContents.checkedContent when it is
 * true or uncheckedContent when it is false. Each choice goes in its own keyed replace group, and
 * ComposableHolder wraps INSTANCE as a shared composable lambda.
 */
package app.music2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.toggle.ToggleContents;


import kotlin.Unit;

import tj.l;

public final class ToggleContent implements l {
    public static final ToggleContent INSTANCE = new ToggleContent();

    @Override
    public final Object invoke(Object valueArg, Object composerArg, Object changedArg) {
        boolean booleanValue = ((Boolean) valueArg).booleanValue();
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ComposerImpl impl;
        // When the caller leaves the Boolean's state unknown, the composer's own comparison fills
        // it in as 4 for different or 2 for same.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 4 : 2;
        }
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((intValue & 19) == 18) {
            // The early return needs bit 0 clear plus bits 1 and 4 set; for example, a changedArg
            // of 16 with an equal value reaches 18 and skips.
            ComposerImpl impl2 = (ComposerImpl) composer;
            if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (booleanValue) {
            impl = (ComposerImpl) composer;
            impl.startReplaceGroup(1798924665);
            ToggleContents.checkedContent(impl, 0);
        } else {
            impl = (ComposerImpl) composer;
            impl.startReplaceGroup(1798967228);
            ToggleContents.uncheckedContent(impl, 0);
        }
        impl.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
