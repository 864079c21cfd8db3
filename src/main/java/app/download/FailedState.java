/*
 * Download state printed as "Failed" with active set false. Any two FailedState objects are equal
 * and share one constant hash, so they behave as a single value in sets and maps.
 */
package app.download;

public final class FailedState extends DownloadState {
    public static final FailedState INSTANCE = new FailedState(false);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FailedState);
    }

    public final int hashCode() {
        return -556144549;
    }

    public final String toString() {
        return "Failed";
    }

    public FailedState(boolean z) {
        super(z);
    }
}
