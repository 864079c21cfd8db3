/*
 * Final PairIteratorBase over an indexed pair source, forwarding the source and cursors to the
 * superclass unchanged.
 */
package app.iter;

public final class IndexedPairIterator extends PairIteratorBase {
    public IndexedPairIterator(PairIndexSource pairIndexSource, PairCursor[] pairCursorArr) {
        super(pairIndexSource, pairCursorArr);
    }
}
