/*
 * Acts as one Function1 whose behaviour is fixed by kind at construction. Each branch casts its
 * argument to the type it expects, acts on the fragment, and returns Unit, except kind 4, which
 * returns a list of menu click listeners. Kinds 0 and 4 work together: the toolbar set up by kind
 * 0 is handed a kind-4 instance to produce its menu listeners. Passing an argument of the wrong
 * type for the kind throws ClassCastException.
 */
package app.defaults

import android.os.Bundle

import app.ui3.UiViewHelpers.makeErrorSnackbar
import app.filter.MusicSourceOption
import com.qualarel.zumba.R
import com.google.android.material.snackbar.Snackbar
import app.playlists2.MenuItemClickListener
import app.filters.MusicSource
import app.filters.SortOption
import app.filters2.MusicFilterSheetFactory
import app.music.sheet.SongBottomSheetDefault
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

import com.meldetor.shared.interfaces.MusicItem

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class FragmentActions(
    val fragment: FavouriteMusicFragment,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val builder = p1 as FragmentToolbarBuilder.Toolbar
                builder.withId { R.id.favourite_music_toolbar }
                builder.withTitleId { R.string.favorite_music_title }
                builder.withMenu { R.menu.menu_filter }
                builder.withMenuItemsId { listOf(R.id.menu_filter) }
                // The builder later calls this kind-4 instance with the toolbar and gets back the
                // listener list of the kind-4 branch.
                builder.withMenuItemsClicks(FragmentActions(fragment, 4) as FragmentToolbarBuilder.Toolbar.() -> List<android.view.MenuItem.OnMenuItemClickListener>)
                kotlin.Unit
            }
            1 -> {
                val item = p1 as MusicItem
                val manager = fragment.parentFragmentManager
                val sessionId = fragment.presenter.audioSessionId
                // The sheet gets the item and the presenter's audio session id only through its
                // arguments bundle, under these two keys.
                val transaction = manager.beginTransaction()
                val sheet = SongBottomSheetDefault()
                val arguments = Bundle()
                arguments.putParcelable("extra_music_item", item)
                arguments.putString("audio_session_id", sessionId)
                sheet.setArguments(arguments)
                // With container id 0, the sheet is added without being placed in a view
                // container. It is tagged with its class name.
                transaction.add(0, sheet, SongBottomSheetDefault.CLASS_NAME)
                transaction.commit()
                kotlin.Unit
            }
            2 -> {
                val message = p1 as Boolean
                // The fragment's coordinator layout must be set at this point, or the !! throws.
                val view = fragment.coordinatorLayout!!
                val text = view.resources.getText(R.string.favorites_video_error)
                // Duration -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(view, text, -1).show()
                kotlin.Unit
            }
            3 -> {
                // The argument must be a Pair with a SortOption first and a MusicSource second.
                val response = p1 as Pair<*, *>
                val sortOption = response.first as SortOption
                val musicSource = response.second as MusicSource
                fragment.navController.navigate(MusicFilterSheetFactory(28, sortOption, musicSource))
                kotlin.Unit
            }
            4 -> {
                val search = p1 as FragmentToolbarBuilder.Toolbar
                listOf(MenuItemClickListener(fragment, 4))
            }
            5 -> {
                val hasMusic = p1 as Boolean
                val presenter = fragment.musicFilterPresenter
                // The local music source option is emitted first, and only then is a refresh
                // requested.
                presenter.filterOptionsSubject.onNext(MusicSourceOption.LOCAL_MUSIC to true)
                presenter.refreshSubject.onNext(Unit)
                kotlin.Unit
            }
            else -> {
                // Any kind outside 0 to 5 ends here, and the argument must then be a Throwable.
                val error = p1 as Throwable
                val view = fragment.coordinatorLayout!!
                makeErrorSnackbar(view, error).show()
                kotlin.Unit
            }
        }
}
