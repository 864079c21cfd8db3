/*
 * Marker interface grouping search events as a kind of Action.
 */
package app.effects;

import app.sync.Action;

public interface SearchEvent extends Action {
}
