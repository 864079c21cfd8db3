/*
 * Declares no members of its own, so implementers are SearchAction types through inheritance.
 */
package beltara.createplaylist;

import app.sync.SearchAction;

public interface PlaylistFlowMarker extends SearchAction {
}
