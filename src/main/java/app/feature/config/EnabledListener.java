/*
 * Receives a boolean each time something reports an enabled-state change.
 */
package app.feature.config;

public interface EnabledListener {
   void onEnabledChanged(boolean enabled);
}
