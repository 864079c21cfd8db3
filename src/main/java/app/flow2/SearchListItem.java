/*
 * Marker type grouping search list items under ListItem, with no members of its own.
 */
package app.flow2;

import app.list.ListItem;

public interface SearchListItem extends ListItem {
}
