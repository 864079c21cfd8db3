/*
 * SearchAction subtype that adds no members of its own.
 */
package app.rewind;

import app.sync.SearchAction;

public interface RewindListener extends SearchAction {
}
