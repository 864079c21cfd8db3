/*
 * Final PairSourceIterator that passes a pair source and its cursor array straight to the
 * superclass.
 */
package app.iter;

public final class ForwardPairIterator extends PairSourceIterator {
    public ForwardPairIterator(PairSource pairSource, PairCursor[] pairCursorArr) {
        super(pairSource, pairCursorArr);
    }
}
