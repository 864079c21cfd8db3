package app.filters;

import app.items.ListItem;
import java.util.List;

/**
 * A list item that also exposes its items and its collapsed and expanded state.
 */
public interface SheetContent
extends ListItem {
    public List getItems();

    public boolean isCollapsed();

    public boolean isExpanded();
}
