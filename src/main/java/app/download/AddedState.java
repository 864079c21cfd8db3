/*
 * Download state printed as "Added" with active set true. Every AddedState equals every other one
 * and shares one fixed hash, so INSTANCE and any new instance compare alike.
 */
package app.download;

public final class AddedState extends DownloadState {
    public static final AddedState INSTANCE = new AddedState(true);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AddedState);
    }

    public final int hashCode() {
        return -1130852062;
    }

    public final String toString() {
        return "Added";
    }

    public AddedState(boolean z) {
        super(z);
    }
}
