/*
 * Holds an immutable snapshot of how many bytes of one song have been downloaded, optionally tied
 * to a playlist, and turns the byte counts into a fraction.
 */
package com.qualarel.zumba.audio.model;

/**
 * Song download progress model
 */
public class DownloadProgress {
    public final String musicId;
    /**
     * Boxed Long, so it can hold null.
     */
    public final Long playlistId;
    public final long downloadedBytesSoFar;
    public final long totalBytes;

    public DownloadProgress(String musicId, Long playlistId, long downloadedBytesSoFar, long totalBytes) {
        this.musicId = musicId;
        this.playlistId = playlistId;
        this.downloadedBytesSoFar = downloadedBytesSoFar;
        this.totalBytes = totalBytes;
    }

    /**
     * Gets percentage of the downloaded file as a float number from range 0 - 1.0
     */
    public float getDownloadProgress() {
        // Returns 0 unless both counts are positive, which also avoids dividing by zero; e.g. 250
        // of 1000 bytes gives 0.25, while any count with a total of 0 gives 0.
        if (totalBytes > 0 && downloadedBytesSoFar > 0) {
            return (float) downloadedBytesSoFar / (float) totalBytes;
        } else {
            return 0f;
        }
    }

    public String getMusicId() {
        return musicId;
    }

    public Long getPlaylistId() {
        return playlistId;
    }
}
