/*
 * Draws search tab pieces from one tabPosition. The AnimatedVisibilityScope overload hands it to
 * AuthDependencyHolder.tabContent and ignores the scope, while the TabRowScope overload draws a
 * TabIndicatorDefaults indicator.
 */
package app.search7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.material3.TabRowScope
import androidx.compose.runtime.Composable
import app.appcomponent.AuthDependencyHolder
import app.store.DataStore

class TabRowLambda(
    val tabPosition: DataStore,
    val arity: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        AuthDependencyHolder.tabContent(tabPosition)
    }

    @Composable
    operator fun invoke(innerPadding: TabRowScope) {
        // The modifier combines tabPosition.j() with two values taken from the tab row scope.
        TabIndicatorDefaults.indicator(
            1,
            48,
            0,
            LocalTabStyle.current.f,
            TabIndicatorModifier(
                innerPadding.a,
                tabPosition.j(),
                innerPadding.b
            )
        )
    }
}
