/*
 * Immutable record of one period's place in a b_2 timeline: the window and period indexes, the
 * period uid, a media period index, and the start and end positions in microseconds, all fixed in
 * the constructor.
 */
package app.media.source;

import androidx.media3.common.b_2;

public final class MediaPeriodInfo {

    public final int periodIndex;
    public final int windowIndex;
    public final b_2 timeline;
    public final int mediaPeriodIndex;
    public final long startPositionUs;
    public final long endPositionUs;
    public final Object periodUid;

    /**
     * The parameter order is different from the field order: windowIndex comes before periodIndex,
     * and periodUid comes before the two positions.
     */
    public MediaPeriodInfo(
            int windowIndex,
            final int periodIndex,
            final b_2 timeline,
            final int mediaPeriodIndex,
            final Object periodUid,
            final long startPositionUs,
            final long endPositionUs) {
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.timeline = timeline;
        this.mediaPeriodIndex = mediaPeriodIndex;
        this.periodUid = periodUid;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }
}
