/*
 * Mutable triple of ints with value equality and a matching hash.
 */
package app.export;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            // Demands the exact class, so only another IntTriple with equal fields matches.
            if (IntTriple.class == other.getClass()) {
                IntTriple triple = (IntTriple) other;
                if (first != triple.first) {
                    return false;
                }
                if (second != triple.second) {
                    return false;
                }
                if (third == triple.third) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields base 31, e.g. (1, 2, 3) gives (31 + 2) * 31 + 3 = 1026; changing a
        // field after storing the object in a hash set changes this value.
        return (first * 31 + second) * 31 + third;
    }
}
