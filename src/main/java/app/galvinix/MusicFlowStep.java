/*
 * Marker subtype of Action that adds no members of its own.
 */
package app.galvinix;

import app.sync.Action;

public interface MusicFlowStep extends Action {
}
