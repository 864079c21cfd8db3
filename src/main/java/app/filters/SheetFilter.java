/*
 * Marker type joining sheet content with multiple selection over T; it adds no members.
 */
package app.filters;

public interface SheetFilter<T>
extends SheetContent, MultiSelectSection<T> {
}
