/*
 * Declares no members of its own; implementing it makes a type a SearchAction.
 */
package app.search7;

import app.sync.SearchAction;

public interface SearchActionType extends SearchAction {}
