/*
 * Base for the download states, each carrying one active flag fixed at construction.
 */
package app.download;

public abstract class DownloadState {
    public final boolean active;

    public DownloadState(boolean active) {
        this.active = active;
    }
}
