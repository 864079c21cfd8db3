package app.navigation.destination

import com.qualarel.zumba.shared.SearchScope
import app.navigation.FragmentArguments

/**
 * Destination arguments; two instances are equal exactly when their scopes are equal.
 */
data class SearchAction(val scope: SearchScope) : FragmentArguments() {
    // String form uses the short destination name
    override fun toString(): String = "Search(scope=$scope)"
}
