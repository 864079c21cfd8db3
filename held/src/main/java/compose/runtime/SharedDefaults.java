/*
 * Singleton class that also exposes the shared empty composable as a static default value.
 */
package compose.runtime;

import composables.EmptyComposable;

public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
    public static final EmptyComposable defaultValue = EmptyComposable.EMPTY;
}
