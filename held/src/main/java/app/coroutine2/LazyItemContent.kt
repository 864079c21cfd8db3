package app.coroutine2

import app.events.EventInvoker
import app.insets.CombinedPadding
import app.lists.ListContent
import app.widgets.Widgets

class LazyItemContent(val state: RhythmsState, val content: Function1<Any?, Unit>, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as e0.k_2
                val changed = (changedArg as Number).toInt()
                // Skips only when the 0x11 bits equal 16 and the composer allows skipping.
                if ((changed and 0x11) == 16 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    Widgets.queryHeader(state.query, content, composer, 0)
                }
            }
            else -> {
                val contentPadding = scopeArg as L.n0_2
                val composer = composerArg as e0.k_2
                var changed = (changedArg as Number).toInt()
                // With the low bits clear, the change state of contentPadding is unknown, so it is
                // worked out here: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as e0.n_2).g(contentPadding)) 4 else 2)
                }
                // Skipping needs contentPadding reported unchanged (2), plus the 16 bit, with bit
                // 0 clear.
                if ((changed and 0x13) == 18 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val modifier = q0.m_2.a
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = L.p_2.d(q0.c_2.a, false)
                    val composerImpl = composer as e0.n_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = q0.a_2.c(composer, fillModifier)
                    val nodeFactory = P0.k_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composer, boxPolicy, P0.k_2.f)
                    e0.b_2.r(composer, localMap, P0.k_2.e)
                    val setKeyHash = P0.k_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.b_2.r(composer, materialized, P0.k_2.d)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Extra bottom space animates in while the bottom bar is shown.
                    val bottomBarHeight = (B.j_2.a(
                        if (state.showBottomBar) 56f else 0f,
                        B.f_2.j(0.0f, 400.0f, null, 5),
                        composer,
                        48,
                        12
                    ).value as m1.f_2).a
                    val insets = L.c_2.f(composer)
                    val densityLocal = Q0.D0_2.h
                    composerImpl.k(densityLocal)
                    val bottomInset = insets.c.e().d
                    composerImpl.T(2048540160)
                    // The inset is converted through the current density before being added to the
                    // dp bar height. For example, a 24 inset plus a fully shown 56 bar gives 80
                    // bottom padding.
                    val bottomInsetDp = (composerImpl.k(densityLocal) as m1.c_2).I(bottomInset)
                    composerImpl.p(false)
                    // Only the bottom edge gets a value, so the list clears both the system inset
                    // and the animated bar.
                    val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, bottomInsetDp + bottomBarHeight, 7)
                    val combinedPadding = CombinedPadding(listPadding, contentPadding)
                    composerImpl.T(464681401)
                    // The list builder is rebuilt when either state or content changes, since
                    // ListContent captures both.
                    val listChanged = composerImpl.g(state) or composerImpl.g(content)
                    var listContent = composerImpl.H()
                    val empty = e0.j_2.a
                    if (listChanged || listContent === empty) {
                        listContent = ListContent(22, state, content)
                        composerImpl.e0(listContent)
                    }
                    val listBuilder = listContent as Function1<*, *>
                    composerImpl.p(false)
                    ua.e_2.c(null, null, combinedPadding, null, null, null, false, null, listBuilder, composer, 0, 507)
                    val bottomModifier = boxScope.a(modifier, q0.c_2.v)
                    composerImpl.T(464712180)
                    val actionChanged = composerImpl.g(content)
                    var bottomAction = composerImpl.H()
                    if (actionChanged || bottomAction === empty) {
                        bottomAction = EventInvoker(16, content)
                        composerImpl.e0(bottomAction)
                    }
                    val onBottomClick = bottomAction as Function0<*>
                    composerImpl.p(false)
                    // Shifting changed by 3 and masking with 0x70 moves the contentPadding change
                    // bits into the slot of bottomBar's second parameter.
                    Widgets.bottomBar(bottomModifier, contentPadding, state.showBottomBar, onBottomClick, composer, changed shl 3 and 0x70)
                    // Closes the box node opened by X() above.
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}
