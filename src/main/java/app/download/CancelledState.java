/*
 * Download state printed as "Cancelled" with active set false. Any two CancelledState objects are
 * equal and share one constant hash, so equality does not depend on instance identity.
 */
package app.download;

public final class CancelledState extends DownloadState {
    public static final CancelledState INSTANCE = new CancelledState(false);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CancelledState);
    }

    public final int hashCode() {
        return -1400768397;
    }

    public final String toString() {
        return "Cancelled";
    }

    public CancelledState(boolean z) {
        super(z);
    }
}
