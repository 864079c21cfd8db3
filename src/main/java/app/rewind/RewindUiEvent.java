/*
 * Action subtype with no members of its own; ShareClicked is one implementer.
 */
package app.rewind;

import app.sync.Action;

public interface RewindUiEvent extends Action {
}
