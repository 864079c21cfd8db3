/*
 * Wraps a map so that equality, hashing and text form all come from the map's contents.
 */
package app.keys;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public final class StringMap {
    /**
     * EMPTY shares one unmodifiable empty map, so any write through its entries throws
     * UnsupportedOperationException.
     */
    public static final StringMap EMPTY = new StringMap(DesugarCollections.unmodifiableMap(new HashMap()));
    public final Map entries;

    public StringMap(Map map) {
        // The map is stored as given, not copied, so later changes made by the caller show
        // through.
        this.entries = map;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringMap)) {
            return false;
        }
        return this.entries.equals(((StringMap) obj).entries);
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return this.entries.toString();
    }
}
