package app.downloadable

import qualarel.com.zumbacommons.download.interfaces.DownloadableSong

/**
 * A song that can be downloaded, identified by the id of its music.
 */
interface Song : DownloadableSong {
    override val musicId: String
}
