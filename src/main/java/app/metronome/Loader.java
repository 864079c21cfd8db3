/*
 * A stateless, serializable navigation destination. INSTANCE is the shared object, equality is by
 * type, and serializer() reads its KSerializer from a lazy delegate made with ProviderFactory(5).
 */
package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyValue;

@Serializable
public final class Loader implements NavigationHelper {
    @NotNull
    public static final Loader INSTANCE = new Loader();
    public static final Object serializerDelegate = LazyFactory.create(new ProviderFactory(5));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value is valid because every Loader equals every other.
        return -321639137;
    }

    @NotNull
    public final KSerializer serializer() {
        // Both casts depend on what LazyFactory.create returns and on the provider yielding a
        // KSerializer.
        return (KSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Loader";
    }
}
