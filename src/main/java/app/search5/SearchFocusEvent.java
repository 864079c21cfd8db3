package app.search5;

import app.sync.Action;

/**
 * Events related to the search field.
 */
public interface SearchFocusEvent extends Action {
}
