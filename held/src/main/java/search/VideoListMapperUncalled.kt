/*
 * Builds list items for a page of videos, choosing the item type from the view model's search
 * purpose. Search items wire up the interactor's selection, options and swipe callbacks, favorites
 * and ratings. Selection items share the view model's selected videos and item-selected flow. Each
 * item is wrapped in a TrackAdapterItemWrapper.
 */
package search

import app.music.list.AdaptedMusicFunction
import app.music.list.TrackAdapterItemWrapper
import app.rx.asObservable
import app.ui.compose.SearchScreenPurpose
import app.video.section.VideoItemViewModel
import app.videoitem.VideoItem
import app.videoselection.VideoSelectionCallback
import com.meldetor.shared.api.model.Video

/** Maps videos to list items: plain ones for search, selectable ones for any other purpose. */
class VideoListMapper(val vm: SearchViewModel) : (List<Video>) -> List<TrackAdapterItemWrapper> {
    override fun invoke(videos: List<Video>): List<TrackAdapterItemWrapper> {
        // Only SEARCH takes this branch; every other purpose produces selectable items.
        return if (vm.searchPurpose == SearchScreenPurpose.SEARCH) {
            videos.map {
                VideoItemViewModel(
                    video = it,
                    onVideoSelected = AdaptedMusicFunction(vm.videoItemInteractor.onVideoSelected, 8),
                    onShowVideoOptions = AdaptedMusicFunction(vm.videoItemInteractor.onShowVideoOptions, 9),
                    onSwipeAction = AdaptedMusicFunction(vm.videoItemInteractor.onSwipeAction, 10),
                    isFavoritedFlow = vm.videoItemInteractor.favoritesRepository.observeFavorite(it.mediaId),
                    showFavoriteIndicator = vm.videoItemInteractor.favoritesRepository.sharedAdds,
                    showRatingsIndicator = vm.videoItemInteractor.ratingsProvider.observeRating(it)
                )
            }.map { TrackAdapterItemWrapper(it) }.also {
                // Stores the raw videos on the interactor as a side effect of mapping, and only in
                // search mode; the selection branch leaves items unchanged.
                vm.videoItemInteractor.items = videos
            }
        } else {
            // Read once per call, so every item in this page shares the same selected-videos
            // source and flow.
            val selectedVideos = vm.selectedVideos
            val shared = vm.itemSelectedMutableSharedFlow
            videos.map {
                VideoItem(
                    video = it,
                    isFavoritedFlow = vm.videoItemInteractor.favoritesRepository.observeFavorite(it.mediaId),
                    showFavoriteIndicator = selectedVideos.asObservable(),
                    onItemSelected = shared::tryEmit,
                    onClick = VideoSelectionCallback(vm.videoItemInteractor, selectedVideos, shared, 5),
                    ratingsProvider = vm.videoItemInteractor.ratingsProvider.observeRating(it)
                )
            }.map { TrackAdapterItemWrapper(it) }
        }
    }
}
