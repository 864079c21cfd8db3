/*
 * Draws one of two composables chosen by its Boolean argument: an animated vector icon driven by
 * the captured selected flag when true, or a logo image when false. Each branch opens its own
 * replace group with a distinct key and closes it at the shared endReplaceGroup.
 */
package app.music2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import tj.l;

import app.ui.playlist.PlaylistUiUtils;

public final class BooleanContent implements l {
    public final boolean selected;

    public BooleanContent(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object valueArg, Object composerArg, Object changedArg) {
        boolean booleanValue = ((Boolean) valueArg).booleanValue();
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ComposerImpl impl;
        // Bits 1-2 stay empty when the caller has not said whether the Boolean changed. The
        // composer is then asked, and the answer is stored as 4 for changed or 2 for same.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 4 : 2;
        }
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((intValue & 19) == 18) {
            // For example, changedArg 16 with an unchanged value gives 18, and 18 & 19 is 18, so a
            // skipping composer returns early. changedArg 0 gives 2, so drawing goes on.
            ComposerImpl impl2 = (ComposerImpl) composer;
            if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (booleanValue) {
            impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-1401980970);
            PlaylistUiUtils.animatedVectorIcon(selected, impl, 0);
        } else {
            impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-1401917916);
            PlaylistUiUtils.logoImage(impl, 0);
        }
        impl.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
