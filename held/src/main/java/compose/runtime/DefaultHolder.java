/*
 * Exposes the shared empty composable as a static default value.
 */
package compose.runtime;

import composables.EmptyComposable;

public abstract class DefaultHolder {
    public static final EmptyComposable defaultValue = EmptyComposable.EMPTY;
}
