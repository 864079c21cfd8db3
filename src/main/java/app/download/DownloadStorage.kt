package app.download

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.io.File

class DownloadStorage(val downloadDir: File) {

    private val updateFlow: Subject<String> = PublishSubject.create()
    val updates: Subject<String> = updateFlow

    /**
     * Returns null when the file is missing, is a directory, or has zero length, so an empty file
     * never produces a Uri.
     */
    fun getMusicUri(musicId: String): Uri? {
        return File(downloadDir, musicId)
            .takeIf { it.exists() && it.isFile }
            ?.takeIf { it.length() > 0 }
            ?.let(Uri::fromFile)
    }

    /** The finished file of [musicId], or null while it is missing or empty. */
    fun findFile(musicId: String): File? =
        File(downloadDir, musicId).takeIf { it.exists() && it.isFile && it.length() > 0 }

    /** The music id of each song whose stored file was removed. */
    val fileUpdates: Observable<String> get() = updates

    /**
     * The temp file sits beside the final file as "<musicId>-temp", which is why deleteMusic
     * removes it too.
     */
    fun getTempFile(musicId: String): File {
        return File(downloadDir, "$musicId-temp")
    }

    // Deletes both the finished file and its temp file; emits the id if anything was removed.
    fun deleteMusic(musicId: String): Boolean {
        val file1 = File(downloadDir, musicId)
        val file1Deleted = (file1.takeIf { it.exists() && it.isFile })?.delete() ?: false
        val file2 = getTempFile(musicId)
        val file2Deleted = (file2.takeIf { it.exists() && it.isFile })?.delete() ?: false
        val done = file1Deleted || file2Deleted
        if (done) {
            updateFlow.onNext(musicId)
        }
        return done
    }
}
