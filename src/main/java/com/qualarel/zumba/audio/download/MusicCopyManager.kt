/*
 * Copies a finished download's file to the given path and reports the result as a one-item
 * Observable of ResponseOrError. The copy runs synchronously on the calling thread before the
 * Observable is built, so subscribers only receive an outcome that is already decided. An
 * Exception from the copy is logged and then emitted as an error item instead of being thrown.
 */
package com.qualarel.zumba.audio.download

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.tonyodev.fetch2.Download
import java.io.File
import javax.inject.Inject
import rx.Observable

class MusicCopyManager @Inject constructor() {

    fun copySongObservable(download: Download, absolutePath: String) : Observable<ResponseOrError<Download>> {
        return try {
            copySongFile(download, absolutePath)
            Observable.just(ResponseOrError.fromData(download))
        } catch (e : Exception) {
            logThrowableAndCrashlytics(TAG,
                    "Cannot copy song. Download path ${download.file}, destination path $absolutePath, with error: ", e)
            Observable.just(ResponseOrError.fromError(e))
        }
    }

    private fun copySongFile(download: Download, absolutePath: String) {
        val fileToCopy = File(download.file)
        val destFile = File(absolutePath)
        // With overwrite set to true, an existing file at the destination is replaced instead of
        // making the copy fail.
        fileToCopy.copyTo(destFile, overwrite = true)
    }

    companion object {
        private val TAG = MusicCopyManager::class.java.simpleName
    }
}
