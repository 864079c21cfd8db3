package app.search5;

import app.sync.SearchAction;

/**
 * One-time effects handled by the search screen.
 */
public interface SearchStateEvent extends SearchAction {
}
