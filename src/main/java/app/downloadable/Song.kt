package app.downloadable

/**
 * A song that can be downloaded, identified by the id of its music.
 */
interface Song {
    val musicId: String
}
