/*
 * A serializable navigation destination with one shared INSTANCE and no state; its serializer
 * comes through a lazy delegate built from ProviderFactory(4).
 */
package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyValue;

@Serializable
public final class EmptyTelveLio implements NavigationHelper {
    @NotNull
    public static final EmptyTelveLio INSTANCE = new EmptyTelveLio();
    public static final Object serializerDelegate = LazyFactory.create(new ProviderFactory(4));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EmptyTelveLio equals any other because there are no fields to compare, and the
        // constant hashCode agrees with that.
        if (!(obj instanceof EmptyTelveLio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 477625732;
    }

    @NotNull
    public final KSerializer serializer() {
        // The cast assumes LazyFactory.create returned a LazyValue.
        return (KSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "EmptyTelveLio";
    }
}
