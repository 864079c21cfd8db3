package app.ui.player

import L.z0_2
import compose.runtime.k_2
import compose.runtime.n_2
import tj.l

object SwipeDismissNoop : l<Any?, Any?, Any?, Any?> {
	override fun invoke(o: Any?, o1: Any?, o2: Any?): Any?
	{
		o as z0_2
		val composer = o1 as k_2
		val changed = (o2 as Number).toInt()
		// Nothing is emitted; N() is called only when the mask equals 16 and x() holds.
		if ((changed and 0x11) == 16) {
			val impl = composer as n_2
			if (impl.x()) {
				impl.N()
			}
		}
		return Unit
	}
}
