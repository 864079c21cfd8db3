package app.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A stateless singleton, so callers reuse INSTANCE instead of creating new objects.
 */
public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // The early return can happen only when the low two bits of changed equal 2. Otherwise the
        // icon is always built.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.d_2.h(Modifier.Companion, 18);
        b0.t0_2.a(com.bumptech.glide.d_2.X(2131231401, 0, composer), null, modifier, 0L, composer, 432, 8);
        return Unit.INSTANCE;
    }
}
