package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A stateless singleton, so callers reuse INSTANCE instead of creating new objects.
 */
public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    public final Object invoke(Object value, Object changed) {
        e0.k_2 composer = (e0.k_2) value;
        // The early return can happen only when the low two bits of changed equal 2. Otherwise the
        // icon is always built.
        if ((((Number) changed).intValue() & 3) == 2) {
            e0.n_2 composerImpl = (e0.n_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        q0.p_2 modifier = androidx.compose.foundation.layout.d_2.h(q0.m_2.a, 18);
        b0.t0_2.a(com.bumptech.glide.d_2.X(2131231401, 0, composer), null, modifier, 0L, composer, 432, 8);
        return Unit.INSTANCE;
    }
}
