/*
 * Orders Pairs by first component as an Integer, nulls first; second components are ignored, so
 * pairs with equal firsts compare as 0.
 */
package app.rewind;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairIntComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        return ComparisonsKt.compareValues((Integer) pair.getFirst(), (Integer) pair2.getFirst());
    }
}
