/*
 * Saved state for a suspended MusicDownloadWorker.doWork call. It keeps the resumed value and the
 * resume label, and invokeSuspend re-enters doWork with this frame so the work continues where it
 * stopped.
 */
package app.download;

import qualarel.com.zumbacommons.download.MusicDownloadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public Object result;
    public final MusicDownloadWorker worker;
    public int label;

    public WorkerContinuation(MusicDownloadWorker musicDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = musicDownloadWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption, which distinguishes it from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
