/*
 * Marker subtype of Action with no members of its own; SetSingleSelection implements it.
 */
package app.coroutine2;

import app.sync.Action;

public interface SelectionAction extends Action {
}
