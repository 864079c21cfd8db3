package app.player3

import videoitems.SectionVideoItem
import videoitems.VideoSection

// VideoItemFactory member called only by VideoItemsMapper's section branch (moved to VideoItemsMapperUncalled.kt):
// moved verbatim, out of the build.
	/**
	 * Every item shares the three observers and gets this video's favorite lookup by mediaId, the
	 * favorite change stream and its rating stream.
	 */
	fun createItem(video: Video, section: VideoSection) = this.run { SectionVideoItem(video, section, videoSelectedObserver, showBottomSheetObserver, videoSwipeActionObserver, favoritesDao.isFavorite(video.mediaId), favoritesDao.favoriteChanges, ratingsProvider.observeRating(video)) }
