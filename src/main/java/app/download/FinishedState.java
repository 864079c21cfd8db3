/*
 * Download state printed as "Finished" with active set false. Any two FinishedState objects are
 * equal and share one constant hash, so they behave as a single value in sets and maps.
 */
package app.download;

public final class FinishedState extends DownloadState {
    public static final FinishedState INSTANCE = new FinishedState(false);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FinishedState);
    }

    public final int hashCode() {
        return 1066894608;
    }

    public final String toString() {
        return "Finished";
    }

    public FinishedState(boolean z) {
        super(z);
    }
}
