/*
 * Wraps a child MediaSource and publishes a MaskedTimeline in its place, so periods can be created
 * before the child reports a real timeline. When no timeline exists yet, createPeriod keeps the
 * new period as pendingPeriod and starts child preparation. The first onSourceInfoRefreshed then
 * maps the placeholder uids to the child's real window and period uids and gives the pending
 * period its real id. Later refreshes only rewrap the timeline with the uids already chosen.
 * maskMediaPeriodId does the reverse mapping.
 */
package app.media.source;

import android.util.Pair;
import common.MediaItem;
import common.Period;
import common.Timeline;
import common.Window;
import exoplayer.TimelineWithUpdatedMediaItem;
import upstream.Allocator;
import util.Assertions;

/**
 * 初始Timeline伪装MediaSource
 */
public final class MaskingMediaPeriod extends BaseMediaSource {
    /**
     * 开启lazy
     */
    public final boolean lazyPreparation;
    public final Window window;
    public final Period period;
    /**
     * 伪装的Timeline 如果MediaSource没有初始Timeline 使用SingleItemTimeline作为伪装
     */
    public MaskedTimeline timeline;
    /**
     * timeline是否有了真正效果
     */
    public boolean hasRealTimeline;
    /**
     * 真实的Timeline被设置了
     */
    public boolean timelineSet;
    /**
     * 已请求准备子MediaSource，释放后会被置为false
     */
    public boolean prepareRequested;
    /**
     * 等待启动的Period 重新更新 Timeline 之前创建
     */
    public MaskedMediaPeriod pendingPeriod;

    /**
     * Lazy preparation is kept only when it is requested and the child reports a single window;
     * otherwise prepareSourceInternal prepares the child at once.
     */
    public MaskingMediaPeriod(MediaSource mediaSource, boolean lazyPreparation) {
        super(mediaSource);
        // 开启lazy
        this.lazyPreparation = lazyPreparation && mediaSource.isSingleWindow();
        this.window = new Window();
        this.period = new Period();
        // An initial timeline from the child counts as real, and both uids stay null, so the id
        // mapping in createPeriod, onSourceInfoRefreshed and maskMediaPeriodId never rewrites
        // anything. Without one, a SingleItemTimeline placeholder uses SINGLE_WINDOW_UID and
        // MASKED_PERIOD_UID.
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new MaskedTimeline(initialTimeline, /* firstWindowUid= */ null, /* firstPeriodUid= */ null);
            this.hasRealTimeline = true;
        } else {
            final MediaItem mediaItem = mediaSource.getMediaItem();
            this.timeline = new MaskedTimeline(new SingleItemTimeline(mediaItem), Window.SINGLE_WINDOW_UID, MaskedTimeline.MASKED_PERIOD_UID);
        }
    }

    /**
     * 更新等待中Period的准备位置，不超过该period的时长。
     */
    public final void adjustPendingStartPosition(long positionUs) {
        // Callers must ensure pendingPeriod is non-null, because its id is read with no check.
        MaskedMediaPeriod pendingPeriod = this.pendingPeriod;
        final int newPeriodIndex = timeline.getIndexOfPeriod(pendingPeriod.id.periodUid);
        // If the pending period's uid is not in the current timeline, the earlier override is left
        // as it was.
        if (newPeriodIndex == -1) {
            return;
        }
        this.timeline.getPeriod(newPeriodIndex, period, false);
        long periodDurationUs = period.durationUs;
        // This clamps only a known duration, one that is not the sentinel value. For example, a
        // duration of 10000000 with a position of 12000000 gives 9999999, and a duration of 0
        // gives max(0, -1) = 0.
        if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
            positionUs = Math.max(0L, periodDurationUs - 1L);
        }
        pendingPeriod.preparePositionOverrideUs = positionUs;
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem mediaItem) {
        return mediaSource.canUpdateMediaItem(mediaItem);
    }

    @Override
    public final void onSourceInfoRefreshed(Timeline newTimeline) {
        final MediaPeriodId idForMaskingPeriodPreparation;
        // After the first real timeline, later refreshes keep the window and period uids already
        // chosen, and only re-clamp the pending period's override against the new durations.
        if (timelineSet) {
            // 只更新Timeline为新timeline，进行替换
            timeline = new MaskedTimeline(newTimeline, timeline.windowUid, timeline.periodUid);
            if (pendingPeriod != null) {
                adjustPendingStartPosition(pendingPeriod.preparePositionOverrideUs);
            }
            idForMaskingPeriodPreparation = null;
        } else if (newTimeline.isEmpty()) {
            // An empty timeline has no window to take uids from, so it either keeps the existing
            // uids or falls back to the placeholder uids.
            if (hasRealTimeline) {
                // 更新为新的Timeline
                timeline = new MaskedTimeline(newTimeline, timeline.windowUid, timeline.periodUid);
            } else {
                timeline =
                        new MaskedTimeline(
                                newTimeline, Window.SINGLE_WINDOW_UID, MaskedTimeline.MASKED_PERIOD_UID);
            }
            idForMaskingPeriodPreparation = null;
        } else {
            // On the first non-empty timeline, the start point is the default position of window 0
            // in the new timeline.
            newTimeline.getWindow(0, window);
            long windowStartPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            long windowPositionUs;
            if (pendingPeriod != null) {
                // The pending period's requested position is changed to a position in the window,
                // using the old masked timeline. For example, a positionInWindowUs of 0 plus a
                // preparePositionUs of 5000 gives 5000.
                timeline.getPeriodByUid(pendingPeriod.id.periodUid, period);
                windowPositionUs = period.positionInWindowUs + pendingPeriod.preparePositionUs;
                // This reads window 0 of the old masked timeline with no projection, so that its
                // defaultPositionUs can be compared with the requested position.
                timeline.getWindowWithPosition(0, window, 0L);
                // 等待中的Period若停在伪装Timeline的默认位置，则改用新Timeline的默认位置
                if (windowPositionUs == window.defaultPositionUs) {
                    windowPositionUs = windowStartPositionUs;
                }
            } else {
                windowPositionUs = windowStartPositionUs;
            }
            // This turns the chosen window position into the uid of the period that contains it
            // and an offset within that period.
            Pair<Object, Long> periodPositionUs = newTimeline.getPeriodPosition(window, period, 0, windowPositionUs);
            Object periodUid = periodPositionUs.first;
            long startPositionUs = periodPositionUs.second;
            // With a real timeline, the uids that were recorded earlier are kept (null for an
            // initial timeline). Otherwise the new first window and period become the targets for
            // placeholder uids.
            if (hasRealTimeline) {
                timeline = new MaskedTimeline(newTimeline, timeline.windowUid, timeline.periodUid);
            } else {
                timeline = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
            if (pendingPeriod != null) {
                adjustPendingStartPosition(startPositionUs);
                MediaPeriodId idInMaskedTimeline = pendingPeriod.id;
                Object periodUidInMaskedTimeline = idInMaskedTimeline.periodUid;
                // A pending id that still uses the placeholder period uid is moved to the real
                // period uid; other uids stay as they are.
                if (timeline.periodUid != null && periodUidInMaskedTimeline.equals(MaskedTimeline.MASKED_PERIOD_UID)) {
                    periodUidInMaskedTimeline = timeline.periodUid;
                }
                idForMaskingPeriodPreparation =
                        idInMaskedTimeline.copyWithPeriodUid(periodUidInMaskedTimeline);
            } else {
                idForMaskingPeriodPreparation = null;
            }
        }
        // Both flags are set before publishing, so createPeriod calls made after this map ids at
        // once instead of becoming pending.
        hasRealTimeline = true;
        timelineSet = true;
        refreshSourceInfo(this.timeline);
        // The pending period's id is updated only after refreshSourceInfo has published the new
        // timeline.
        if (idForMaskingPeriodPreparation != null) {
            // 用新的id创建等待中的Period
            pendingPeriod.updateId(idForMaskingPeriodPreparation);
        }
    }

    @Override
    public final void prepareSourceInternal() {
        // With lazy preparation, this does nothing, and the child is prepared on the first
        // createPeriod instead.
        if (!lazyPreparation) {
            prepareRequested = true;
            prepareChildSource(null, mediaSource);
        }
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        // Do nothing.
    }

    @Override
    public final MaskedMediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Each period must start with no source attached; the checkState fails if one is already
        // set.
        MaskedMediaPeriod mediaPeriod = new MaskedMediaPeriod(id, allocator, startPositionUs);
        Assertions.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = mediaSource;
        // Once a real timeline is set, the id is mapped to the real period uid right away, and no
        // period is held as pending.
        if (timelineSet) {
            MediaPeriodId idInSourceTimeline = id.copyWithPeriodUid(
                    timeline.periodUid != null && id.periodUid.equals(MaskedTimeline.MASKED_PERIOD_UID) ? timeline.periodUid : id.periodUid);
            mediaPeriod.updateId(idInSourceTimeline);
        } else {
            // A later call made before the timeline arrives replaces the pending period.
            // prepareRequested makes sure the child is prepared only once.
            pendingPeriod = mediaPeriod;
            if (!prepareRequested) {
                prepareRequested = true;
                prepareChildSource(/* id= */ null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        final MaskedMediaPeriod maskedPeriod = (MaskedMediaPeriod) mediaPeriod;
        // The inner period exists only if the masked period has already created one, so there may
        // be nothing to release in the child.
        if (maskedPeriod.mediaPeriod != null) {
            maskedPeriod.mediaSource.releasePeriod(maskedPeriod.mediaPeriod);
        }
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // Resetting both flags sends the next preparation back through the first-timeline path.
        // hasRealTimeline and the current timeline are kept.
        timelineSet = false;
        prepareRequested = false;
        super.releaseSourceInternal();
    }

    @Override
    public final MediaPeriodId maskMediaPeriodId(MediaPeriodId id) {
        Object periodUid = id.periodUid;
        // This is the reverse of the mapping in createPeriod: the real first period uid becomes
        // MASKED_PERIOD_UID. All other ids, and every id when periodUid is null, are returned
        // unchanged, though a copy may be made.
        if (timeline.periodUid != null && timeline.periodUid.equals(periodUid)) {
            periodUid = MaskedTimeline.MASKED_PERIOD_UID;
        }
        return id.copyWithPeriodUid(periodUid);
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        // A real timeline keeps its uids and only has its media item replaced, while a placeholder
        // is rebuilt from the new item.
        if (hasRealTimeline) {
            MaskedTimeline currentTimeline = timeline;
            timeline = new MaskedTimeline(new TimelineWithUpdatedMediaItem(timeline.timeline, mediaItem), currentTimeline.windowUid, currentTimeline.periodUid);
        } else {
            // 用新的MediaItem重建占位Timeline
            timeline = new MaskedTimeline(new SingleItemTimeline(mediaItem), Window.SINGLE_WINDOW_UID, MaskedTimeline.MASKED_PERIOD_UID);
        }
        mediaSource.updateMediaItem(mediaItem);
    }
}
