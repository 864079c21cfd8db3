package app.dravomex

import app.dravomex.LandingViewModel
import com.meldetor.shared.api.model.Category

/** Mode 0 maps loaded categories to items; any other mode replaces an empty list with the placeholder items. */
class LandingMapper(val owner: LandingViewModel, val mode: Int) : (List<*>) -> Any {
    /**
     * In other modes a non-empty list is returned as the same instance, not mapped.
     */
    override fun invoke(l: List<*>): Any = when (mode) {
        0 -> owner.mapCategories(l.filterIsInstance<Category>())
        else -> if (l.isEmpty()) owner.placeholderItems else l
    }
}
