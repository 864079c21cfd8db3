/*
 * Marker subtype of SearchAction with no members of its own; PlaylistIntentHandler casts each
 * emitted item to it.
 */
package app.filters;

import app.sync.SearchAction;

public interface PlaylistIntent extends SearchAction {
}
