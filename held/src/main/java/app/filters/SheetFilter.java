package app.filters;

/**
 * Sheet content that decides, value by value, whether it accepts it.
 */
public interface SheetFilter
extends SheetContent {
    public boolean accepts(Object value);
}
