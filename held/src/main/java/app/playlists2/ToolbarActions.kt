package app.playlists2

import android.view.MenuItem
import android.view.View
import app.clicks.ViewClickListener
import app.functions.ConfigFunction
import app.pose2.PoseBuilder

/**
 * Toolbar configuration for the playlists screen; [tag] selects the part that is built.
 */
class ToolbarActions(
    val fragment: PlaylistsFragment,
    val tag: Int,
) : Function1<Any?, Any?> {
  /**
   * Tags 0 to 3 each return one toolbar part, and any other tag fills the given builder and
   * returns Unit. p1 is cast to PoseBuilder for every tag, so a non-builder argument fails even
   * for tags 0 to 3.
   */
  override fun invoke(p1: Any?): Any? {
    val builder = p1 as PoseBuilder
    return when (tag) {
      0 -> fragment.titleId
      1 -> PlaylistsSearchListener(fragment)
      2 -> MenuItemClickListener(fragment, 0)
      3 -> ViewClickListener(fragment, 5)
      else -> {
        builder.withNavigation(ConfigFunction(13))
        builder.withTitleId(ToolbarActions(fragment, 0))
        builder.withMenu(ConfigFunction(14))
        val searchListenerFactory = ToolbarActions(fragment, 1)
        // Tag 1 yields a PlaylistsSearchListener, which this cast requires to be an
        // app.injection3.M0_2.
        builder.onQueryTextListener = searchListenerFactory.invoke(builder) as app.injection3.M0_2
        val searchInit = ConfigFunction(15)
        searchInit.invoke(builder)
        builder.searchBarHint = 2131886898
        val filtersInit = ToolbarActions(fragment, 2)
        builder.filtersClickListener = filtersInit.invoke(builder) as MenuItem.OnMenuItemClickListener
        val homeClickFactory = ToolbarActions(fragment, 3)
        builder.homeClickListener = homeClickFactory.invoke(builder) as View.OnClickListener
        Unit
      }
    }
  }

}
