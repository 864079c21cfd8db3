/*
 * Pairs a fixed row and column with a cell lambda; all three fields are final.
 */
package app.activity;

public final class LayoutSlot {
    public final int column;
    public final AlwaysTrueLambda cell;
    public final int row;

    public LayoutSlot(int row, int column, AlwaysTrueLambda alwaysTrueLambda) {
        this.row = row;
        this.column = column;
        this.cell = alwaysTrueLambda;
    }
}
