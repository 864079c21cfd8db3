/*
 * A fieldless navigation destination exposed as INSTANCE. It is compared by type only, has a
 * constant hash, and reads its KSerializer from a lazy delegate built with ProviderFactory(6).
 */
package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyValue;

@Serializable
public final class TelveLio implements NavigationHelper {
    @NotNull
    public static final TelveLio INSTANCE = new TelveLio();
    public static final Object serializerDelegate = LazyFactory.create(new ProviderFactory(6));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true for every TelveLio, whether or not it is the same object, since no state
        // distinguishes instances.
        if (!(obj instanceof TelveLio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1903385479;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "TelveLio";
    }
}
