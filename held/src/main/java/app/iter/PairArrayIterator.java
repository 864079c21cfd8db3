/*
 * Cursor over a flat array of alternating keys and values that moves two slots on each next call.
 */
package app.iter;

public final class PairArrayIterator extends PairCursor {
    public final int kind;

    public PairArrayIterator(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object next() {
        // Kind 0 returns a PairEntry of key and value, kind 1 only the key, and other kinds only
        // the value; from index 4 it reads slots 4 and 5, then index becomes 6.
        switch (this.kind) {
            case 0:
                int i = this.index;
                this.index = i + 2;
                Object[] keysAndValues = this.keysAndValues;
                return new PairEntry(0, keysAndValues[i], keysAndValues[i + 1]);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.keysAndValues[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.keysAndValues[i3 + 1];
        }
    }
}
