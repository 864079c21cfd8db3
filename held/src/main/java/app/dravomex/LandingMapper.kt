package app.dravomex

import runnable.NavigationHelper

/** Mode 0 maps loaded categories to items; any other mode replaces an empty list with the placeholder items. */
class LandingMapper(val owner: NavigationHelper, val mode: Int) : (List<*>) -> Any {
    /**
     * In other modes a non-empty list is returned as the same instance, not mapped.
     */
    override fun invoke(l: List<*>): Any = when (mode) {
        0 -> owner.mapCategories(l)
        else -> if (l.isEmpty()) owner.placeholderItems else l
    }
}
