/*
 * Supplies the playlists screen toolbar. Tags 0 to 3 each return one piece: the fragment's
 * titleId, a search listener, the filter-click listener or a home click listener. Any other tag
 * configures the Toolbar builder from instances for tags 0 to 3 and returns Unit. p1 is cast to a
 * Toolbar before the tag is checked, so every tag needs a Toolbar argument.
 */
package app.playlists2

import android.view.MenuItem
import android.view.View
import app.clicks.ViewClickListener
import app.functions.ConfigFunction
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

/**
 * Toolbar configuration for the playlists screen; [tag] selects the part that is built.
 */
class ToolbarActions(
    val fragment: PlaylistsFragment,
    val tag: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val builder = p1 as FragmentToolbarBuilder.Toolbar
    return when (tag) {
      0 -> fragment.titleId
      1 -> PlaylistsSearchListener(fragment)
      2 -> MenuItemClickListener(fragment, 0)
      3 -> ViewClickListener(fragment, 5)
      else -> {
        builder.withId(ConfigFunction(13) as FragmentToolbarBuilder.Toolbar.() -> Int)
        // The title goes in as a function for the builder to call, while the listeners below are
        // built at once.
        builder.withTitleId(ToolbarActions(fragment, 0) as FragmentToolbarBuilder.Toolbar.() -> Int)
        builder.withMenu(ConfigFunction(14) as FragmentToolbarBuilder.Toolbar.() -> Int)
        val searchListenerFactory = ToolbarActions(fragment, 1)
        builder.onSearchQueryChange = searchListenerFactory.invoke(builder) as app.injection3.M0_2
        val searchInit = ConfigFunction(15)
        searchInit.invoke(builder)
        builder.searchHint = 2131886898
        val filtersInit = ToolbarActions(fragment, 2)
        builder.onFilterClickListener = filtersInit.invoke(builder) as MenuItem.OnMenuItemClickListener
        val homeClickFactory = ToolbarActions(fragment, 3)
        builder.homeListener = homeClickFactory.invoke(builder) as View.OnClickListener
        Unit
      }
    }
  }

}
