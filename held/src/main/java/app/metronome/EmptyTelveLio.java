package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import serialization.SerialType;
import serialization.TypeSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyMode;
import util.lazy.LazyValue;

@SerialType
public final class EmptyTelveLio implements NavigationHelper {
    @NotNull
    public static final EmptyTelveLio INSTANCE = new EmptyTelveLio();
    /**
     * Built lazily the first time serializer() is called, then reused.
     */
    public static final Object serializerDelegate = LazyFactory.create(LazyMode.PUBLICATION, new ProviderFactory(4));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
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
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "EmptyTelveLio";
    }
}
