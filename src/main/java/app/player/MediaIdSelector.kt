package app.player

/**
 * SongAvailabilityChecker's filter of the download and file update streams (kinds 1 and 2): both
 * emit media ids, and an update passes when it is for [mediaId].
 */
class MediaIdSelector(private val mediaId: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1 == mediaId
}
