/*
 * Saved state for a suspended MusicDownloadWorker.downloadFile call. The fields keep the target
 * file, connection, streams, worker and raise scopes alive across each suspension, and label
 * records where to resume. invokeSuspend stores the resumed value and calls downloadFile again,
 * passing this frame.
 */
package app.download;

import qualarel.com.zumbacommons.download.MusicDownloadWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.raise.RaiseScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileDownloadContinuation extends ContinuationImpl {
    public File file;
    public HttpURLConnection connection;
    /**
     * Value or exception handed in on resumption, kept for downloadFile to read when it continues.
     */
    public Object result;
    public int label;
    public final MusicDownloadWorker worker;
    public MusicDownloadWorker downloadWorker;
    public InputStream inputStream;
    public FileOutputStream outputStream;
    public RaiseScope scope;
    public RaiseScope innerScope;

    public FileDownloadContinuation(MusicDownloadWorker musicDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = musicDownloadWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return MusicDownloadWorker.downloadFile(this.worker, null, null, this);
    }
}
