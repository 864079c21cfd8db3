/*
 * Sentinel singleton. SafeLazy compares field b to UNINITIALIZED by identity to tell that no value
 * is stored yet.
 */
package util.lazy;

import org.jetbrains.annotations.NotNull;

public final class UninitializedValue {
    @NotNull
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();
}
