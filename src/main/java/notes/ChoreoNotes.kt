package notes

import com.meldetor.shared.api.model.Video

/** Picks the choreo-notes address a video sheet opens. */
object ChoreoNotes {
    /**
     * The video's own notes when it has any, else [fallbackUrl] (the client-wide notes address),
     * which may be null.
     */
    @JvmStatic
    fun build(fallbackUrl: String?, video: Video): String? {
        val own = video.choreoNotes
        return if (own.isNullOrEmpty()) fallbackUrl else own
    }

    /** The video player's name for [build]. */
    @JvmStatic
    fun format(fallbackUrl: String?, video: Video): String? = build(fallbackUrl, video)
}
