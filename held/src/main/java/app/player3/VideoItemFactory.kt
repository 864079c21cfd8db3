package app.player3

import com.meldetor.shared.api.model.Video
import playlists.FavoriteVideoRepository
import ratings.RatingsProvider
import videoitems.SectionVideoItem
import videoitems.VideoSection

class VideoItemFactory(val videoSelectedObserver: zi.d_2, val videoSwipeActionObserver: zi.d_2, val showBottomSheetObserver: zi.d_2, val favoritesDao: FavoriteVideoRepository, val ratingsProvider: RatingsProvider) {
	/**
	 * Every item shares the three observers and gets this video's favorite lookup by mediaId, the
	 * favorite change stream and its rating stream.
	 */
	fun createItem(video: Video, section: VideoSection) = this.run { SectionVideoItem(video, section, videoSelectedObserver, showBottomSheetObserver, videoSwipeActionObserver, favoritesDao.isFavorite(video.mediaId), favoritesDao.favoriteChanges, ratingsProvider.observeRating(video)) }
}
