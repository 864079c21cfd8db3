package app.favourites

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.favorites.FavoriteVideosSortFilter
import app.filters.SortOption

/**
 * The sort sheet's result (FavoriteVideosSortFilter, key favorite_videos_sort_request_key): the chosen SortOption
 * goes to the presenter's sort stream, which reloads the list.
 */
class FavouriteVideosSortListener(private val fragment: FavouriteVideosFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val option = result.getSerializable(FavoriteVideosSortFilter.SORT_OPTION_KEY) as SortOption
        fragment.presenter.sortEvents.onNext(option)
    }
}
