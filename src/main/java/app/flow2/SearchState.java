/*
 * Marker interface that makes its implementers usable wherever a SearchAction is expected; it
 * declares nothing itself.
 */
package app.flow2;

import app.sync.Action;
import app.sync.SearchAction;

public interface SearchState extends SearchAction {
}
