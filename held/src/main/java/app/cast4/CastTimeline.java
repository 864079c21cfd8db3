/*
 * Timeline over the cast queue in which each item id yields one period and one window at the same
 * index. The constructor copies the ids, looks up each id's CastItemInfo and spreads its fields
 * into parallel arrays. idToIndex maps ids back to indices for getIndexOfPeriod. Window and period
 * queries then read those arrays by index, and equals and hashCode compare only ids and timing.
 */
package app.cast4;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;

import app.player.MediaItem;
import app.player.Period;
import app.player.Timeline;
import app.player.Window;

public final class CastTimeline extends Timeline {
    public static final CastTimeline EMPTY = new CastTimeline(new int[0], new SparseArray());
    /**
     * Maps item id to array index. If an id repeats, put overwrites the earlier entry, so the last
     * index wins.
     */
    public final SparseIntArray idToIndex;
    public final int[] ids;
    public final long[] durationsUs;
    public final long[] defaultPositionsUs;
    public final boolean[] isLive;
    public final MediaItem[] mediaItems;

    public CastTimeline(int[] iArr, SparseArray sparseArray) {
        int length = iArr.length;
        SparseIntArray sparseIntArray = new SparseIntArray(length);
        this.idToIndex = sparseIntArray;
        // Copied, so changing the caller's array afterwards leaves this timeline unchanged.
        this.ids = Arrays.copyOf(iArr, length);
        this.durationsUs = new long[length];
        this.defaultPositionsUs = new long[length];
        this.isLive = new boolean[length];
        this.mediaItems = new MediaItem[length];
        for (int i = 0; i < this.ids.length; i++) {
            int i2 = iArr[i];
            sparseIntArray.put(i2, i);
            // Ids without an entry fall back to UNSET, which gives MediaItem.EMPTY and sentinel
            // times.
            CastItemInfo castItemInfo = (CastItemInfo) sparseArray.get(i2, CastItemInfo.UNSET);
            this.mediaItems[i] = castItemInfo.mediaItem;
            this.durationsUs[i] = castItemInfo.durationUs;
            long[] jArr = this.defaultPositionsUs;
            long j = castItemInfo.defaultPositionUs;
            // Only the default position is normalised here: a sentinel becomes 0. A sentinel
            // duration is kept as it is and read later by getWindow.
            if (j == -9223372036854775807L) {
                j = 0;
            }
            jArr[i] = j;
            this.isLive[i] = castItemInfo.isLive;
        }
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        // Returns -1 both for non-Integer uids and for ids not in this timeline.
        return this.idToIndex.get(((Integer) obj).intValue(), -1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastTimeline)) {
            return false;
        }
        CastTimeline castTimeline = (CastTimeline) obj;
        // mediaItems are not compared, so timelines that differ only in their media items are
        // equal; idToIndex follows from ids.
        return Arrays.equals(this.ids, castTimeline.ids) && Arrays.equals(this.durationsUs, castTimeline.durationsUs) && Arrays.equals(this.defaultPositionsUs, castTimeline.defaultPositionsUs) && Arrays.equals(this.isLive, castTimeline.isLive);
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        int i2 = this.ids[i];
        // The period gets index i, the item's duration, 0, and the boxed item id twice. For id 42
        // at index 2 that is (2, duration, 0, 42, 42).
        period.set(i, this.durationsUs[i], 0L, Integer.valueOf(i2), Integer.valueOf(i2));
        return period;
    }

    @Override
    public final int hashCode() {
        return (((((Arrays.hashCode(this.ids) * 31) + Arrays.hashCode(this.durationsUs)) * 31) + Arrays.hashCode(this.defaultPositionsUs)) * 31) + Arrays.hashCode(this.isLive);
    }

    @Override
    public final int getPeriodCount() {
        return this.ids.length;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return Integer.valueOf(this.ids[i]);
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        long j2 = this.durationsUs[i];
        // z is true only when the duration is the sentinel. It is passed to window.set both as is
        // and negated, as two flags.
        boolean z = j2 == -9223372036854775807L;
        Integer valueOf = Integer.valueOf(this.ids[i]);
        MediaItem mediaItem = this.mediaItems[i];
        // The media item's live configuration is passed only for items flagged live; other items
        // get null.
        window.set(valueOf, mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, !z, z, this.isLive[i] ? mediaItem.liveConfiguration : null, this.defaultPositionsUs[i], j2, i, i, 0L);
        return window;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CastTimeline{");
        sb.append("idsToIndex=");
        sb.append(this.idToIndex);
        sb.append(", mediaItems=");
        StringBuilder sb2 = new StringBuilder("[");
        for (MediaItem mediaItem : this.mediaItems) {
            sb2.append("id: ");
            sb2.append(mediaItem.mediaId);
            sb2.append("title: ");
            sb2.append(mediaItem.metadata.title);
            sb2.append("\n");
        }
        sb2.append("]");
        sb.append(sb2.toString());
        sb.append(", ids=");
        sb.append(Arrays.toString(this.ids));
        sb.append(", durationsUs=");
        sb.append(Arrays.toString(this.durationsUs));
        sb.append(", defaultPositionsUs=");
        sb.append(Arrays.toString(this.defaultPositionsUs));
        sb.append(", isLive=");
        sb.append(Arrays.toString(this.isLive));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final int getWindowCount() {
        return this.ids.length;
    }
}
