/*
 * Marker type for navigation actions, usable wherever a SearchAction is expected.
 */
package app.effects;

import app.sync.SearchAction;

public interface ScreenNavigationAction extends SearchAction {
}
