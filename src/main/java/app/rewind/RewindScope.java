/*
 * Action subtype that adds no members of its own.
 */
package app.rewind;

import app.sync.Action;

public interface RewindScope extends Action {
}
