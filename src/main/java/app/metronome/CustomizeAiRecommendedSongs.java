/*
 * A single serializable navigation destination held in INSTANCE. All instances compare equal and
 * share one constant hash, and toString returns the class name. Its KSerializer comes from a lazy
 * delegate built from ProviderFactory(3).
 */
package app.metronome;

import org.jetbrains.annotations.NotNull;

import app.player.support.ProviderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import util.lazy.LazyFactory;
import util.lazy.LazyValue;

@Serializable
public final class CustomizeAiRecommendedSongs implements NavigationHelper {
    @NotNull
    public static final CustomizeAiRecommendedSongs INSTANCE = new CustomizeAiRecommendedSongs();
    public static final Object serializerDelegate = LazyFactory.create(new ProviderFactory(3));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, since the class has no fields, which keeps equals
        // consistent with the fixed hashCode.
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
    public final KSerializer serializer() {
        return (KSerializer) ((LazyValue) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomizeAiRecommendedSongs";
    }
}
