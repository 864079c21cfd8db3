/*
 * Callbacks for entering, exiting and changes; none of them take arguments.
 */
package compose.runtime;

public interface CompositionListener {
    void onChanged();

    void onEnter();

    void onExit();
}
