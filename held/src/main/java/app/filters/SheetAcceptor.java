package app.filters;

/**
 * Same contract as SheetFilter: sheet content that accepts or rejects values.
 */
public interface SheetAcceptor
extends SheetContent {
    public boolean accepts(Object value);
}
