package app.rewind;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless composable content shared through INSTANCE. It draws one image from a drawable
 * resource, with a modifier built from the value 24.
 */
public final class ComposableIconContent implements Function2 {
    public static final ComposableIconContent INSTANCE = new ComposableIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ComposerImpl composerImpl;
        // skip the content when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The modifier is rebuilt on every recomposition that is not skipped.
            Modifier modifier = androidx.compose.foundation.layout.d_2.h(Modifier.Companion, 24);
            // 2131231168 is a drawable resource id
            b0.t0_2.a(com.bumptech.glide.d_2.X(2131231168, 0, composer2), null, modifier, 0L, composer2, 432, 8);
        }
        // Both branches return Unit, as the content signature requires.
        return Unit.INSTANCE;
    }
}
