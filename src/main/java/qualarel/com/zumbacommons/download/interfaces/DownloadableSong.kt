/*
 * Song contract exposing only a string musicId identifier.
 */
package qualarel.com.zumbacommons.download.interfaces

interface DownloadableSong {
    val musicId: String
}
