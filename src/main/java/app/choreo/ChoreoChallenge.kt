/*
 * Holds one challenge's id, name, optional thumbnail, video, key points and threshold as a
 * Serializable value.
 */
package app.choreo

import java.io.Serializable

data class ChoreoChallenge(
    val id: String,
    val name: String,
    val thumbnailUrl: String?,
    val video: ChoreoVideo,
    val keyPoints: List<String>,
    val threshold: Long
): Serializable {

    /**
     * Leaves keyPoints out of the text, though equality and hashing still use it.
     */
    override fun toString(): String =
        "ChoreoChallenge(id='$id', name='$name', thumbnailUrl=$thumbnailUrl, video=$video, threshold=$threshold)"
}
