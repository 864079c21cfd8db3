package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import serialization.SerialType;
import serialization.TypeSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyMode;
import util.lazy.LazyValue;

@SerialType
public final class CustomizeAiRecommendedSongs implements NavigationHelper {
    @NotNull
    public static final CustomizeAiRecommendedSongs INSTANCE = new CustomizeAiRecommendedSongs();
    /**
     * The serializer is built lazily on first use and reused afterwards.
     */
    public static final Object serializerDelegate = LazyFactory.create(LazyMode.PUBLICATION, new ProviderFactory(3));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomizeAiRecommendedSongs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1358979266;
    }

    @NotNull
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomizeAiRecommendedSongs";
    }
}
