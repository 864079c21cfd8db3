/*
 * Empty final class with no fields or methods; only its type exists.
 */
package app.filters;

public final class SheetPlaceholder {
}
