/*
 * Finds, deletes and copies downloaded music files on internal and external storage.
 * MusicStorageSettings supplies the paths and PermissionChecker gates every external access.
 * Lookups prefer the external copy. Deletions try both locations and report whether anything was
 * removed. A successful per-song removal is announced on songRemovedFromDiskObservable.
 */
package qualarel.com.zumbacommons.download

import android.net.Uri
import qualarel.com.zumbacommons.audio.interfaces.FilesManager
import qualarel.com.zumbacommons.download.helpers.FilesHelper
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings
import qualarel.com.zumbacommons.download.interfaces.PermissionChecker
import java.io.File
import rx.Observable
import rx.subjects.PublishSubject

class MusicFilesManager constructor(private val settings: MusicStorageSettings,
                                    private val permissionChecker: PermissionChecker) : FilesManager {

    private val songRemovedFromDisk = PublishSubject.create<String>()
    val songRemovedFromDiskObservable: Observable<String> = songRemovedFromDisk

    /**
     * Only a non-empty file counts. For example, a 0-byte external file with a 2 MB internal file
     * yields the internal Uri. With no external permission, only internal storage is checked.
     */
    override fun findOnDiskOrNull(musicId: String): Uri? {
        val internalFile = FilesHelper.getFile(settings.internalStorageMusicPath(musicId))
        val externalFile = if (permissionChecker.hasExternalStoragePermission()) FilesHelper.getFile(settings.externalStorageMusicPath(musicId)) else null
        return if (externalFile != null && externalFile.length() > 0L) Uri.fromFile(externalFile)
        else if (internalFile != null && internalFile.length() > 0L) Uri.fromFile(internalFile)
        else null
    }

    override fun removeMusicFiles(musicId: String): Boolean {
        val musicDeleted = removeMusicFileAndTempFile(musicId)
        // This also emits when only the temp file was removed, since that alone makes musicDeleted
        // true.
        if (musicDeleted) songRemovedFromDisk.onNext(musicId)
        return musicDeleted
    }

    private fun removeMusicFile(musicId: String): Boolean {
        return removeFile(settings.internalStorageMusicPath(musicId),
                settings.externalStorageMusicPath(musicId))
    }

    fun removeMusicTempFile(musicId: String): Boolean {
        return removeFile(settings.internalStorageTempMusicPath(musicId),
                settings.externalStorageTempMusicPath(musicId))
    }

    private fun removeMusicFileAndTempFile(musicId: String): Boolean {
        // both removals always run, the result tells whether any of them removed something
        val musicFileRemoved = removeMusicFile(musicId)
        val musicTempFileRemoved = removeMusicTempFile(musicId)
        return musicFileRemoved || musicTempFileRemoved
    }

    /**
     * Success is judged by the directory no longer existing afterwards, not by the return value of
     * deleteFileOrDirectory.
     */
    fun removeAllDownloadedMusic(): Boolean {
        var removed = File(settings.internalStorageMusicDirectory()).let {
            FilesHelper.deleteFileOrDirectory(it)
            !it.exists()
        }
        if (permissionChecker.hasExternalStoragePermission()) {
            // With permission granted, the returned value reflects only the external directory,
            // because it replaces the internal result.
            removed = File(settings.externalStorageMusicDirectory()).let {
                FilesHelper.deleteFileOrDirectory(it)
                !it.exists()
            }
        }
        return removed
    }

    /**
     * Delegates to FilesHelper and returns the File it gives back for the final path.
     */
    fun copyFromTempPathToFinalPath(downloadPath: String, finalPath: String): File {
        return FilesHelper.copyFromTo(downloadPath, finalPath)
    }

    /**
     * Both paths are always tried; the result tells whether either file was removed.
     */
    private fun removeFile(internalStoragePath: String, externalStoragePath: String): Boolean {
        val internalRemoved = FilesHelper.removeFileIfExists(internalStoragePath)
        // The && short-circuits, so without permission the external file is never touched and
        // counts as not removed.
        val externalRemoved = permissionChecker.hasExternalStoragePermission() && FilesHelper.removeFileIfExists(externalStoragePath)
        return internalRemoved || externalRemoved
    }
}
