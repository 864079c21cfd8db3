package app.player3

import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.VideoCategory
import app.video.section.VideoItemViewModel as VideoItem
import videoitems.VideoSection
import com.qualarel.zumba.api.model.ZinVolumeResponse
import app.volume.videos

class VideoItemsMapper(private val branch: Int, private val factory: VideoItemFactory) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any {
		when (branch) {
			// Branches 0 and 1 only push the video with VideoSection.NONE to an observer and
			// return Unit.
			1 -> { return (p1 as Video).let { factory.showBottomSheetObserver.onNext(Pair(it, VideoSection.NONE)); Unit } }
			0 -> { return (p1 as Video).let { factory.videoSelectedObserver.onNext(Pair(it, VideoSection.NONE)); Unit } }
			// A category with null videos maps to an empty list.
			2 -> { return (p1 as VideoCategory).videos?.map { video -> VideoItem(video, VideoItemsMapper(0, factory), VideoItemsMapper(1, factory), factory.videoSwipeActionObserver::onNext, factory.favoritesDao.observeFavorite(video.mediaId), factory.favoritesDao.sharedAdds, factory.ratingsProvider.observeVideoRating(video)) } ?: emptyList<Any>() }
			// Branch 3 (volume.video.ResponseMapper): a volume's videos, live class first, then one on one (the order the
			// legacy VolumeVideoPresenter listed them; its section headers have no row type here), as branch 2's rows.
			3 -> { return (p1 as ZinVolumeResponse).videos.map { video -> VideoItem(video, VideoItemsMapper(0, factory), VideoItemsMapper(1, factory), factory.videoSwipeActionObserver::onNext, factory.favoritesDao.observeFavorite(video.mediaId), factory.favoritesDao.sharedAdds, factory.ratingsProvider.observeVideoRating(video)) } }
		}
		throw IllegalArgumentException("VideoItemsMapper branch $branch")
	}
}
