package addmusic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.activity.DebugLog
import app.effects.AddVideoState
import app.filters.Bpm
import app.flow3.Coroutines
import app.helpers.ComposeHelpers
import app.options.BpmOptions
import app.picker.BpmClickAction
import app.search4.ComposeUtils
import app.text.SuspendFunction3
import app.theme.TextStyles
import app.theme.Typography
import app.util2.UiUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body picked by kind: 0 renders for AddMusicState, 1 for AddVideoState, and any other
 * value renders the Bpm option list. Each branch casts data, selected, dependency and onDismiss to
 * its own types, so a kind that does not match them throws ClassCastException on first call.
 */
class AddMusicSheetContent : SuspendFunction3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val data: Any?
    val onSelect: Function1<*, *>
    val selected: Any?
    val dependency: Any?
    val onDismiss: Any?

    constructor(data: Any?, onSelect: Function1<*, *>, selected: m0.d_2, dependency: m0.d_2, onDismiss: L.n0_2, kind: Int) {
        this.kind = kind
        this.data = data
        this.onSelect = onSelect
        this.selected = selected
        this.dependency = dependency
        this.onDismiss = onDismiss
    }

    /**
     * Always kind 2. data must hold only Bpm values, and selected is matched against them by
     * equality.
     */
    constructor(data: List<*>, selected: Bpm, onSelect: Function1<*, *>, dependency: app.ui.lambda.R1_2, onDismiss: Function0<*>) {
        this.kind = 2
        this.data = data
        this.selected = selected
        this.onSelect = onSelect
        this.dependency = dependency
        this.onDismiss = onDismiss
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val booleanValue = p1 as Boolean
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val n = composer as ComposerImpl
                // The caller's bits under mask 6 are kept when nonzero; only when both are 0 is 4
                // or 2 added from n.h. Example: intValue 16 with n.h false gives 18, which meets
                // the skip test; intValue 0 gives 2 and never skips.
                val flags = if ((intValue and 6) == 0) intValue or (if (n.h(booleanValue)) 4 else 2) else intValue
                // Skip when the input is unchanged and the composer allows skipping
                if ((flags and 0x13) == 18 && n.x()) {
                    n.N()
                } else {
                    val f1 = data as AddMusicState
                    if (booleanValue) {
                        n.T(232737827)
                        val d = m0.i_2.d(705928112, AddMusicPaddedContent(dependency as m0.d_2, onDismiss as L.n0_2, 0), n)
                        Coroutines.addMusicSearchContent(f1, onSelect, d, n, 384)
                        n.p(false)
                    } else {
                        n.T(233305592)
                        // The callback gets true only while search results are hidden.
                        val b = !f1.showSearchResults
                        val integer = 0
                        (selected as m0.d_2).invoke(b, n, integer)
                        n.p(false)
                    }
                }
                return Unit
            }
            1 -> {
                val booleanValue = p1 as Boolean
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val n = composer as ComposerImpl
                val flags = if ((intValue and 6) == 0) intValue or (if (n.h(booleanValue)) 4 else 2) else intValue
                // Skip when the input is unchanged and the composer allows skipping
                if ((flags and 0x13) == 18 && n.x()) {
                    n.N()
                } else {
                    // Same flow as kind 0, but with AddVideoState and the video search content.
                    val f1 = data as AddVideoState
                    if (booleanValue) {
                        n.T(-1110774980)
                        val d = m0.i_2.d(1043359812, AddMusicPaddedContent(dependency as m0.d_2, onDismiss as L.n0_2, 1), n)
                        ComposeUtils.addVideoSearchContent(f1, onSelect, d, n, 384)
                        n.p(false)
                    } else {
                        n.T(-1110200488)
                        val b = !f1.showSearchResults
                        val integer = 0
                        (selected as m0.d_2).invoke(b, n, integer)
                        n.p(false)
                    }
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val n = composer as ComposerImpl
                // Of mask 0x11, only bit 16 may be set for a skip: 16 or 18 qualify, 17 does not.
                if ((intValue and 0x11) == 16 && n.x()) {
                    n.N()
                } else {
                    val a = Modifier
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.b(a, 1.0f), 0.0f, 24f, 1
                    )
                    // Column layout node: measure policy, composition locals and modifier
                    val measurePolicy = L.v_2.a(L.j_2.c, q0.c_2.A, composer, 0)
                    val keyHash = n.P
                    val locals = n.m()
                    val materialized = q0.a_2.c(composer, modifier)
                    val factory = P0.k_2.b
                    n.X()
                    if (n.O) {
                        n.l(factory)
                    } else {
                        n.h0()
                    }
                    e0.b_2.r(composer, measurePolicy, P0.k_2.f)
                    e0.b_2.r(composer, locals, P0.k_2.e)
                    val setKeyHash = P0.k_2.g
                    // The key hash is written again only on the n.O path or when n.H() no longer
                    // matches it.
                    if (n.O || n.H() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, n, keyHash, setKeyHash)
                    }
                    e0.b_2.r(composer, materialized, P0.k_2.d)
                    val f1 = 16f
                    val titleModifier = androidx.compose.foundation.layout.a_2.j(a, f1, 0.0f, 2)
                    val s = DebugLog.stringResource(composer, 2131886475)
                    n.T(340622473)
                    val f = n.k(TextStyles.localTypography) as Typography
                    n.p(false)
                    app.ui.lambda.I2_2.b(s, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Typography.title, composer, 48, 0, 65532)
                    UiUtils.verticalSpacer(f1, composer, 6)
                    // A scope is built only when the slot reads back as e0.j_2.a, then stored with
                    // n.e0, so later passes reuse the same CoroutineScope for every row's click.
                    var o3 = n.H()
                    val empty = e0.j_2.a
                    if (o3 == empty) {
                        o3 = e0.b_2.m(EmptyCoroutineContext, composer)
                        n.e0(o3)
                    }
                    val scope = o3 as CoroutineScope
                    n.T(-98772513)
                    // An empty list still shows the title and spacer, but no rows.
                    for (e in data as List<Bpm>) {
                        // Highlighting uses equals, so every Bpm equal to selected is marked.
                        val z = e == selected
                        n.T(1086430971)
                        val b1 = onSelect
                        // The click action is rebuilt only when one of its five inputs is reported
                        // changed or nothing is stored yet; otherwise the stored one is reused and
                        // the row keeps a stable callback.
                        val z1 = n.g(b1) or n.g(e) or n.i(scope)
                        val d = dependency as app.ui.lambda.R1_2
                        val z2 = z1 or n.g(d)
                        val e2 = onDismiss as Function0<*>
                        val z3 = z2 or n.g(e2)
                        var o4 = n.H()
                        if (z3 || o4 == empty) {
                            o4 = BpmClickAction(b1, e, scope, d, e2)
                            n.e0(o4)
                        }
                        val function = o4 as Function0<*>
                        n.p(false)
                        BpmOptions.bpmOptionRow(e, z, function, composer, 0)
                    }
                    // This n.p(false) matches the n.T(-98772513) before the loop, the same pairing
                    // each branch keeps, so it must stay after the loop.
                    n.p(false)
                    n.p(true)
                }
                return Unit
            }
        }
    }
}
