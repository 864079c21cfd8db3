/*
 * Pairs a data flow handle with a value location; both references are final.
 */
package compose.runtime;

public final class HandleLocationPair {
    public final DataFlow handle;
    public final ValueLocation location;

    public HandleLocationPair(DataFlow dataFlow, ValueLocation valueLocation) {
        this.handle = dataFlow;
        this.location = valueLocation;
    }
}
