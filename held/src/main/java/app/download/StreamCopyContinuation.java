/*
 * Saved state for a suspended MusicDownloadWorker.copyStream call, which copies an input stream to
 * an output stream. The buffer, running byte count, both streams and the onProgress callback are
 * kept here across suspensions, and label records where to resume. invokeSuspend stores the
 * resumed value and calls copyStream again with this frame.
 */
package app.download;

import qualarel.com.zumbacommons.download.MusicDownloadWorker;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class StreamCopyContinuation extends ContinuationImpl {
    public byte[] buffer;
    /**
     * Held as a long, so totals beyond Integer.MAX_VALUE bytes do not overflow.
     */
    public long bytesCopied;
    public Object result;
    public int label;
    public InputStream inputStream;
    public final MusicDownloadWorker worker;
    public OutputStream outputStream;
    /**
     * Two-argument callback through which the copy reports its progress.
     */
    public Function2 onProgress;

    public StreamCopyContinuation(MusicDownloadWorker musicDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = musicDownloadWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed so the worker method continues from the stored state
        this.label |= Integer.MIN_VALUE;
        return this.worker.copyStream(null, null, 0, null, this);
    }
}
