/*
 * Saved state for a suspended MusicDownloadWorker.updateProgress call. progress and downloadWorker
 * survive the suspension, and label marks the resume point. invokeSuspend records the resumed
 * value and calls updateProgress again with this frame.
 */
package app.download;

import qualarel.com.zumbacommons.download.MusicDownloadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public final MusicDownloadWorker worker;
    public int label;
    public MusicDownloadWorker downloadWorker;
    public float progress;

    public ProgressContinuation(MusicDownloadWorker musicDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = musicDownloadWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption before updateProgress is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return MusicDownloadWorker.updateProgress(this.worker, 0L, 0L, this);
    }
}
