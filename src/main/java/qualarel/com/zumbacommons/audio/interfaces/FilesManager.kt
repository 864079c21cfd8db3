/*
 * Contract for finding a music id's file on disk and deleting its files.
 */
package qualarel.com.zumbacommons.audio.interfaces

import android.net.Uri

interface FilesManager {
    fun findOnDiskOrNull(musicId: String): Uri?
    fun removeMusicFiles(musicId: String): Boolean
}
