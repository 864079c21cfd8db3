package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import serialization.SerialType;
import serialization.TypeSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyMode;
import util.lazy.LazyValue;

@SerialType
public final class Loader implements NavigationHelper {
    @NotNull
    public static final Loader INSTANCE = new Loader();
    /**
     * Lazily creates the serializer on first access and keeps it.
     */
    public static final Object serializerDelegate = LazyFactory.create(LazyMode.PUBLICATION, new ProviderFactory(5));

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
        return -321639137;
    }

    @NotNull
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Loader";
    }
}
