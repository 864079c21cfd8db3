/*
 * Holds one cast video's id, title, URI, duration and optional image URL, with value equality,
 * hashing and a readable string over all of them plus a fixed MIME type.
 */
package app.cast3

class CastVideoItem(
    val id: String,
    val title: String,
    val uri: String,
    val duration: Int,
    val imageUrl: String?
) {
    /**
     * Every instance gets the same "video/mp4" value, so it never changes an equality result, yet
     * equals, hashCode and toString still include it.
     */
    private val mimeType = "video/mp4"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastVideoItem) return false
        return id == other.id &&
                title == other.title &&
                uri == other.uri &&
                duration == other.duration &&
                imageUrl == other.imageUrl &&
                mimeType == other.mimeType
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + duration
        // A null imageUrl contributes 0, so items differing only in a null versus an empty-hash
        // URL can collide.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + mimeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastVideoItem(id=$id, title=$title, uri=$uri, duration=$duration, imageUrl=$imageUrl, mimeType=$mimeType)"
    }
}
