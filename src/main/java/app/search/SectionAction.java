/*
 * Action subtype with no members of its own, implemented by section actions such as Collapse.
 */
package app.search;

import app.sync.Action;

public interface SectionAction extends Action {}
