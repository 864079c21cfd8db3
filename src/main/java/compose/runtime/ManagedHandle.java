/*
 * DisposableHandle subtype that declares no methods of its own.
 */
package compose.runtime;

public interface ManagedHandle extends DisposableHandle {
}
