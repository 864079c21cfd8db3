/*
 * A marker interface that extends SearchAction and adds no members.
 */
package flow.internal;

import app.sync.SearchAction;

public interface ActionFlow extends SearchAction {
}
