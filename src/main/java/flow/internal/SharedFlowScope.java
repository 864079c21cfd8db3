/*
 * A marker interface that extends Action with no members of its own.
 */
package flow.internal;

import app.sync.Action;

public interface SharedFlowScope extends Action {
}
