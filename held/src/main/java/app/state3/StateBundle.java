/*
 * Mutable pair of a ViewState and an ItemState, both null until assigned.
 */
package app.state3;

public final class StateBundle {
    public ViewState viewState;
    public ItemState itemState;
}
