/*
 * Marker interface making UI events a kind of SearchAction, with no members of its own.
 */
package app.account;

import app.sync.SearchAction;

public interface UiEvent extends SearchAction {
}
