/*
 * Handles a toolbar menu-item click for one of several fragments, with tag choosing both the owner
 * type and the action. Tag 0 opens the playlist sort sheet, 1 shows the details options sheet and
 * 2 opens the favourite videos sort sheet. Tag 3 and any other tag push Unit into a presenter
 * stream. Each branch casts owner first, so a tag paired with another fragment type throws
 * ClassCastException, and each branch returns true to mark the click handled.
 */
package app.playlists2

import android.os.Bundle
import android.view.MenuItem
import app.defaults.FavouriteMusicFragment
import app.favorites.FavoriteVideosSortFilter
import app.favourites.FavouriteVideosFragment
import app.filters.SortOption
import app.main2.BaseFragment2
import playlist.sort.PlaylistSortFragment
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playback2.VideoPlaylistDetailsFragment
import androidx.fragment.app.Fragment
import com.qualarel.zumba.utils.KeyboardHelper
import com.qualarel.zumba.R

class MenuItemClickListener(
    val owner: BaseFragment2,
    val tag: Int
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when(tag) {
        0 -> {
            (owner as PlaylistsFragment<*, *>).run {
                val transaction = parentFragmentManager.beginTransaction()
                // Throws NullPointerException if the relay holds no value yet; the current option
                // reaches the sort fragment under "sort_option".
                val sortOption = viewModel.sortOptionRelay.value!!
                val sortFragment: Fragment = PlaylistSortFragment()
                val bundle = Bundle()
                bundle.putSerializable("sort_option", sortOption)
                sortFragment.arguments = bundle
                transaction.add(R.id.sort_fragment_container, sortFragment, null)
                // The back stack entry lets Back remove the sort sheet again.
                transaction.addToBackStack(null)
                transaction.commit()
                KeyboardHelper.hideSoftKeyboard(activity)
            }
            true
        }
        1 -> {
            (owner as PlaylistDetailsFragment).run {
                presenter.showOptionsBottomSheet()
            }
            true
        }
        2 -> {
            // The favourite videos' sort sheet, opened with the current sort (its result comes back
            // under FavoriteVideosSortFilter.FAVORITE_VIDEOS_SORT_REQUEST_KEY).
            (owner as FavouriteVideosFragment).run {
                val sortFilter = FavoriteVideosSortFilter()
                sortFilter.arguments = Bundle().apply { putSerializable(FavoriteVideosSortFilter.SORT_OPTION_KEY, presenter.sortOption) }
                parentFragmentManager.beginTransaction().add(R.id.sort_fragment_container, sortFilter, null).addToBackStack(null).commit()
            }
            true
        }
        3 -> {
            (owner as VideoPlaylistDetailsFragment).run {
                presenter.menuClicks.onNext(Unit)
            }
            true
        }
        else -> {
            (owner as FavouriteMusicFragment).run {
                presenter.menuRequestsSubject.onNext(Unit)
            }
            true
        }
    }
}
