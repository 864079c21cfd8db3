/*
 * Marker subtype of Action that declares no members of its own.
 */
package app.filters;

import app.sync.Action;

public interface PlaylistSource extends Action {
}
