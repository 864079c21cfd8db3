/*
 * Marker type joining sheet content with single selection over T; it declares nothing itself.
 */
package app.filters;

public interface SheetAcceptor<T>
extends SheetContent, SingleSelectSection<T> {
}
