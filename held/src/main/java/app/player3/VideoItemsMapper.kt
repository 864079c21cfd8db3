package app.player3

import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.VideoCategory
import sections.SectionHeaderItem
import app.videoitem.VideoItem
import videoitems.VideoSection

class VideoItemsMapper(private val branch: Int, private val factory: VideoItemFactory) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any {
		when (branch) {
			// Branches 0 and 1 only push the video with VideoSection.NONE to an observer and
			// return Unit.
			1 -> { return (p1 as Video).let { factory.showBottomSheetObserver.c(Pair(it, VideoSection.NONE)); Unit } }
			0 -> { return (p1 as Video).let { factory.videoSelectedObserver.c(Pair(it, VideoSection.NONE)); Unit } }
			// A category with null videos maps to an empty list.
			2 -> { return (p1 as VideoCategory).videos?.map { video -> VideoItem(video, VideoItemsMapper(0, factory), VideoItemsMapper(1, factory), factory.videoSwipeActionObserver::onNext, factory.favoritesDao.isFavorite(video.mediaId), factory.favoritesDao.favoriteChanges, factory.ratingsProvider.observeRating(video)) } ?: emptyList<Any>() }
		}
		// Live classes come before one-on-one; a section gets a header only when it has videos,
		// and null sections yield an empty list.
		return buildList<Any> {
			with((p1 as ZinVolumeResponse).sections) {
				this?.liveClassSection?.let {
					if (it.videos.isNotEmpty()) {
						add(SectionHeaderItem(it.name))
						addAll(it.videos.map { video -> factory.createItem(video, VideoSection.LIVE_CLASS) })
					}
				}
				this?.oneOnOneSection?.let {
					if (it.videos.isNotEmpty()) {
						add(SectionHeaderItem(it.name))
						addAll(it.videos.map { video -> factory.createItem(video, VideoSection.ONE_ON_ONE) })
					}
				}
			}
		}
	}
}
