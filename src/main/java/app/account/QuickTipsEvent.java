/*
 * Marker interface that makes quick-tips events a kind of Action, adding no members of its own.
 */
package app.account;

import app.sync.Action;

public interface QuickTipsEvent extends Action {
}
