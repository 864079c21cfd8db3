/*
 * Exposes one shared ComposableContent wrapping RepositoryFactory.INSTANCE, created when the class
 * loads.
 */
package app.compose.lambda;

import compose.runtime.internal.ComposableContent;

public abstract class DefaultTopBarColors {

    public static final ComposableContent content =
            new ComposableContent(-2073829120, RepositoryFactory.INSTANCE, false);
}
