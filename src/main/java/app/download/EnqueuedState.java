/*
 * Download state printed as "Enqueued" with active set true. Any two EnqueuedState objects are
 * equal and share one constant hash, so they behave as a single value in sets and maps.
 */
package app.download;

public final class EnqueuedState extends DownloadState {
    public static final EnqueuedState INSTANCE = new EnqueuedState(true);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EnqueuedState);
    }

    public final int hashCode() {
        return -436799494;
    }

    public final String toString() {
        return "Enqueued";
    }

    public EnqueuedState(boolean z) {
        super(z);
    }
}
