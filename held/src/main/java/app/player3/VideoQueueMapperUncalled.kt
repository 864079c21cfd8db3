/*
 * Turns a (video, item group) pair and a map from groups to videos into a queue description for
 * the video player. The group's videos become queue items, or none when the group has no entry,
 * and the queue is keyed by the video's mediaId.
 */
package app.player3

// Nothing in the tree constructs or names VideoQueueMapper: the whole file stays out of the build, verbatim.

import app.video.section.ItemGroup
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.meldetor.shared.api.model.Video
import lists.ListUtils

class VideoQueueMapper(
    private val owner: VideoListViewModel?,
    private val type: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val (video, itemGroup) = p1 as Pair<Video?, ItemGroup>
        val sectionList = p2 as Map<ItemGroup, List<Video>>?
        when (type) {
            // Type 0 returns the video paired with the description; every other type returns the
            // description alone.
            0 -> {
                val items = ListUtils.toQueueItems(sectionList!![itemGroup] ?: emptyList())
                return Pair(video, owner!!.videoPlayerQueue.describeTrack(
                    VideoPlayerQueue(video!!.mediaId, items)
                ))
            }
            else -> {
                val items = ListUtils.toQueueItems(sectionList!![itemGroup] ?: emptyList())
                return owner!!.videoPlayerQueue.describeTrack(
                    VideoPlayerQueue(video!!.mediaId, items)
                )
            }
        }
    }
}
