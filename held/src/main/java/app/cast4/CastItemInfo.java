/*
 * Immutable timing and media data for one cast queue entry, which CastTimeline copies into its
 * per-index arrays.
 */
package app.cast4;

import app.player.MediaItem;

public final class CastItemInfo {
    /**
     * CastTimeline uses this for ids with no entry; its sentinel times become a default position
     * of 0 and a duration that getWindow treats as unknown.
     */
    public static final CastItemInfo UNSET = new CastItemInfo(-9223372036854775807L, -9223372036854775807L, false, MediaItem.EMPTY, "UNKNOWN_CONTENT_ID");
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isLive;
    public final MediaItem mediaItem;
    public final String contentId;

    public CastItemInfo(long j, long j2, boolean z, MediaItem mediaItem, String str) {
        this.durationUs = j;
        this.defaultPositionUs = j2;
        this.isLive = z;
        this.mediaItem = mediaItem;
        this.contentId = str;
    }
}
