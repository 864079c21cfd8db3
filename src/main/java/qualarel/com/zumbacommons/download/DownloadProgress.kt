/*
 * Carries a progress value for the music item identified by musicId.
 */
package qualarel.com.zumbacommons.download

class DownloadProgress(val musicId: String, val progress: Float)
