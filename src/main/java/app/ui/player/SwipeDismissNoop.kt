/*
 * A composable that draws nothing and only casts its argument to RowScope.
 */
package app.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SwipeDismissNoop {
	// Nothing is emitted.
	@Composable
	operator fun invoke(o: Any?)
	{
		o as RowScope
	}
}
