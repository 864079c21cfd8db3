/*
 * Marker type that is both a ListItem and a SheetSection, with no members of its own.
 */
package app.filters;

import app.items.ListItem;

public interface SheetContent
extends ListItem, SheetSection {
}
