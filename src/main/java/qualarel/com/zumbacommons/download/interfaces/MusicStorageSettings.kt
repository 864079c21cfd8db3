/*
 * Builds music directory and file paths from a folder name and two storage roots.
 * currentDownloadDirectory picks the root by shouldDownloadToInternalStorage, and each file path
 * is a directory plus musicId, with TEMP_SUFFIX added for the temp variants.
 */
package qualarel.com.zumbacommons.download.interfaces

data class MusicStorageSettings(private val musicFolderName: String,
                                private val externalStorageDirectory: String?,
                                private val internalStorageDirectory: String,
                                val shouldDownloadToInternalStorage: Boolean) {
    companion object {
        const val TEMP_SUFFIX = "-temp"
    }

    val currentDownloadDirectory: String
        get() = if (shouldDownloadToInternalStorage) internalStorageMusicDirectory()
        else externalStorageMusicDirectory()

    /**
     * For example, root "/data/files" and folder "music" give "/data/files/music/". The trailing
     * slash lets callers append a file name directly.
     */
    fun internalStorageMusicDirectory(): String = "$internalStorageDirectory/$musicFolderName/"

    fun externalStorageMusicDirectory(): String = "$externalStorageDirectory/$musicFolderName/"

    fun internalStorageMusicPath(musicId: String): String = internalStorageMusicDirectory() + musicId

    fun internalStorageTempMusicPath(musicId: String): String = internalStorageMusicDirectory() + tempFileName(musicId)

    fun externalStorageMusicPath(musicId: String): String = externalStorageMusicDirectory() + musicId

    fun externalStorageTempMusicPath(musicId: String): String = externalStorageMusicDirectory() + tempFileName(musicId)

    /**
     * Always returns the temp name in the current directory, so musicId "abc" becomes
     * ".../music/abc-temp".
     */
    fun getMusicDownloadAbsolutePath(musicId: String): String =
            "$currentDownloadDirectory${tempFileName(musicId)}"

    private fun tempFileName(musicId: String) = "$musicId$TEMP_SUFFIX"
}
