/*
 * Only a FailedResult event sends EmptyAction(2) to transformState. Every other event, null
 * included, is ignored.
 */
package evbevia

import app.search2.FailedResult

internal suspend fun handleNavigation(event: Any?, owner: NameValdeDexViewModel) {
    if (event is FailedResult) {
        owner.transformState(EmptyAction(2))
    }
}
