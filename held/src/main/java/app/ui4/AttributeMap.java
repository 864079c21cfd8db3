/*
 * Wraps a LinkedHashMap, which keeps insertion order; it starts empty or from an Attributes'
 * entries.
 */
package app.ui4;

import java.util.LinkedHashMap;

import kotlin.collections.W_2;

public final class AttributeMap {

    public final LinkedHashMap entries;

    public AttributeMap() {
        this.entries = new LinkedHashMap<>();
    }

    public AttributeMap(Attributes map) {
        this.entries = W_2.n(map.entries);
    }
}
