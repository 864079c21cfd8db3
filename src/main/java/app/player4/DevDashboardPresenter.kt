package app.player4

import app.adapter.BaseAdapterItems

/**
 * The developer dashboard's presenter, built by the graph (DispatchHolder kind 23) from the
 * content repository, analytics, app preferences, user store and logger. [quinary] is the list
 * DevDashboardFragment shows (its delegates take FeatureToggleItem, TitleItem and TestOptionItem
 * rows); no file of the tree builds such rows, so the list is empty.
 */
class DevDashboardPresenter(
    @JvmField val contentRepository: Any?,
    @JvmField val analytics: Any?,
    @JvmField val appPreferences: Any?,
    @JvmField val userStore: Any?,
    @JvmField val logger: Any?
) {
    val quinary: BaseAdapterItems = emptyList()
}
