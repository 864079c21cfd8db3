/*
 * Immutable key for a media period: a period uid, a window sequence number, and the ad group, ad
 * index and next ad group indexes. Each shorter constructor fills the fields it does not take with
 * -1. For example, new MediaPeriodId(uid) has a windowSequenceNumber of -1 and all ad indexes at
 * -1. All of its methods, except isAd, call methods on periodUid, so a null uid makes them throw.
 */
package app.media.source;

public final class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;

    public MediaPeriodId(final Object periodUid) {
        this(-1L, periodUid);
    }

    public MediaPeriodId(final long windowSequenceNumber, Object periodUid) {
        this(periodUid, /* adGroupIndex= */ -1, /* adIndexInAdGroup= */ -1, windowSequenceNumber, /* nextAdGroupIndex= */ -1);
    }

    public MediaPeriodId(Object periodUid, final long windowSequenceNumber, final int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, final int adGroupIndex, final int adIndexInAdGroup, final long windowSequenceNumber, final int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * An id is treated as an ad when adGroupIndex is not -1; the other ad fields are not checked.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /**
     * 复制一个新的MediaPeriod的id
     * @param periodUid 新的period uid
     * @return 新的MediaPeriodId，uid相同时返回自身
     */
    public MediaPeriodId copyWithPeriodUid(Object periodUid) {
        // When the new uid equals the current one, the same instance is returned, so identity
        // comparisons still hold. Otherwise every other field is copied.
        return this.periodUid.equals(periodUid) ? this : new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        final MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
        return periodUid.equals(mediaPeriodId.periodUid)
                && adGroupIndex == mediaPeriodId.adGroupIndex
                && adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup
                && windowSequenceNumber == mediaPeriodId.windowSequenceNumber
                && nextAdGroupIndex == mediaPeriodId.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps only the low 32 bits of windowSequenceNumber; for example, -1L becomes
        // -1.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
