/*
 * Declares no members, and any implementer is an Action through this interface.
 */
package beltara.createplaylist;

import app.sync.Action;

public interface PlaylistScope extends Action {
}
