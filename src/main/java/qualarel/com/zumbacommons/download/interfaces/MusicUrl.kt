/*
 * Contract pairing a string id with a URL string.
 */
package qualarel.com.zumbacommons.download.interfaces

interface MusicUrl {
    val id: String
    val url: String
}
