/*
 * Supplies a value for a given provide scope.
 */
package compose.runtime;

public interface ValueProvider {
    Object provide(ProvideScope provideScope);
}
