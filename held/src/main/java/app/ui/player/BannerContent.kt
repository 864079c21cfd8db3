package app.ui.player

import L.t_2
import L.z0_2
import app.compose.StateAction
import app.network.ContentContainerKt
import app.search2.PlaylistState
import compose.runtime.W_2
import compose.runtime.j_2
import compose.runtime.k_2
import compose.runtime.n_2
import m0.i_2
import q0.m_2
import tj.l

class BannerContent(
	private val callback: PlaylistState,
	private val playlistId: (Any?) -> Unit,
	private val mainActivity: W_2<*>,
	private val searchParam: Int
) : l<Any?, Any?, Any?, Any?> {
	override fun invoke(o: Any?, o1: Any?, o2: Any?): Any?
	{
		// Zero renders the inner content; any other value renders the container, which nests a
		// BannerContent built with 0.
		if (searchParam == 0) {
			val scope = o as t_2
			val composer = o1 as k_2
			var changed = (o2 as Number).toInt()
			// When the low two bits are unset, they are filled with 4 or 2 according to
			// composer.g(scope).
			if ((changed and 6) == 0) {
				changed = changed or (if ((composer as n_2).g(scope)) 4 else 2)
			}
			// The mask matches 18 for changed 18 or 22, but not for 20.
			if ((changed and 0x13) == 18 && (composer as n_2).x()) {
				composer.N()
			} else {
				val impl = composer as n_2
				impl.T(-801960938)
				var remembered = impl.H()
				// Create the state action once and keep it across recompositions
				if (remembered === j_2.a) {
					remembered = StateAction(mainActivity, 2)
					impl.e0(remembered)
				}
				val action = remembered as Function0<*>
				impl.p(false)
				// Only bits 1–3 of changed pass through, with 0xc00 added, e.g. 22 becomes 0xc06.
				com.bumptech.glide.ControlsBar(scope, callback, playlistId, action, impl, changed and 0xe or 0xc00)
			}
			return Unit
		}
		o as z0_2
		val composer = o1 as k_2
		val changed = (o2 as Number).toInt()
		// The mask matches 16 for changed 16 or 18; 17 fails because bit 0 is set.
		if ((changed and 0x11) == 16 && (composer as n_2).x()) {
			composer.N()
		} else {
			val modifier = androidx.compose.foundation.layout.a_2.h(m_2.a, 16f)
			ContentContainerKt.ContentContainer(modifier, i_2.d(554983863, BannerContent(callback, playlistId, mainActivity, 0), composer), composer, 54)
		}
		return Unit
	}
}
