/*
 * Marker interface: section actions are Actions with no extra members.
 */
package app.sections;

import app.sync.Action;

public interface SectionAction extends Action {
}
