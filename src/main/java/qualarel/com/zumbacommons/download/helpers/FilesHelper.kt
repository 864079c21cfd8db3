/*
 * File-system helpers over java.io.File: lookup and removal of existing regular files, copying,
 * and recursive deletion of a directory tree.
 */
package qualarel.com.zumbacommons.download.helpers

import java.io.File

object FilesHelper {
    /**
     * Returns false when no regular file exists at the path, so directories are never removed
     * here.
     */
    fun removeFileIfExists(absolutePath: String) = getFile(absolutePath)?.delete() ?: false

    fun getFile(absolutePath: String): File? = File(absolutePath).takeIf { it.exists() && it.isFile }

    fun copyFromTo(sourcePath: String, destinationPath: String, overwrite: Boolean = true) =
            File(sourcePath).copyTo(File(destinationPath), overwrite)

    fun deleteFileOrDirectory(fileOrDirectory: File?) {
        if (fileOrDirectory == null) return
        // Children are deleted first because File.delete() fails on a non-empty directory.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()!!)
                deleteFileOrDirectory(child)
        }
        fileOrDirectory.delete()
    }
}
