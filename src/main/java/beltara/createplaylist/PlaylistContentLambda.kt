package beltara.createplaylist

import valdedex.BottomHeaderSection
import valdedex.GradientGlowBox
import valdedex.MiddleHeaderSection
import valdedex.PlaylistOptionsContent
import valdedex.TopHeaderSection
import common.ActionButton
import durationpicker.DurationPickerDialog
import events.EventDispatchLambda
import glow.GlowLayerLambda
import outline.ComposeOutlines
import spacing.VerticalSpacer

/**
 * One class serves three composable bodies, picked by kind: 0 draws the header column and options,
 * 1 draws the padded glow box and the duration dialog, and any other value draws an ActionButton.
 */
class PlaylistContentLambda : tj.l {
    val kind: Int
    val payload: Any
    val content: fj.d_2
    val enabled: Boolean

    /**
     * Always kind 2, so the else branch can cast payload to String and content to m0.d_2. Passing
     * kind 2 through the other constructor would make those casts fail.
     */
    constructor(payload: String, content: m0.d_2, enabled: Boolean) {
        kind = 2
        this.payload = payload
        this.content = content
        this.enabled = enabled
    }

    /**
     * Used with kind 0 or 1, where payload must be a CreateBeltaRaPlaylistState and content a
     * Function1.
     */
    constructor(enabled: Boolean, payload: CreateBeltaRaPlaylistState, content: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.payload = payload
        this.content = content
    }

    override fun invoke(scope: Any?, composerParam: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerParam as e0.k_2
                val flags = (changed as Number).toInt()
                // When bit 0x10 is set, bit 0x01 is clear and x() is true, only N() runs and
                // nothing below is emitted.
                if ((flags and 0x11) == 16 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val progress = com.bumptech.glide.e_2.t(1200L, B.f_2.k(800, 6, null), composer, 54, 0)
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(-223813871)
                    var modifier: q0.p_2 = q0.m_2.a
                    // The glow layer is attached only when enabled. Otherwise the bare q0.m_2.a
                    // modifier is used.
                    if (enabled) {
                        composerImpl.T(494580803)
                        val changedProgress = composerImpl.d(progress)
                        var value = composerImpl.H()
                        // A new GlowLayerLambda is made only when progress changed or the stored
                        // value is e0.j_2.a. Otherwise the stored one is reused.
                        if (changedProgress || value === e0.j_2.a) {
                            value = GlowLayerLambda(3, progress)
                            composerImpl.e0(value)
                        }
                        val layerBlock = value as Function1<*, *>
                        composerImpl.p(false)
                        modifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                    }
                    composerImpl.p(false)
                    // Column layout node holding the header sections and the options
                    val measurePolicy = L.v_2.a(L.j_2.c, q0.c_2.A, composerImpl, 0)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = q0.a_2.c(composerImpl, modifier)
                    val factory = P0.k_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composerImpl, measurePolicy, P0.k_2.f)
                    e0.b_2.r(composerImpl, localMap, P0.k_2.e)
                    val setKeyHash = P0.k_2.g
                    // The key hash is written only for a new node or when the stored value differs
                    // from keyHash.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.b_2.r(composerImpl, materialized, P0.k_2.d)
                    // Gaps of 24, 16, 16, 16 and 32 separate the three header sections and the
                    // options, in that order.
                    VerticalSpacer(24f, composerImpl, 6)
                    TopHeaderSection(composerImpl, 0)
                    VerticalSpacer(16f, composerImpl, 6)
                    MiddleHeaderSection(composerImpl, 0)
                    VerticalSpacer(16f, composerImpl, 6)
                    BottomHeaderSection(composerImpl, 0)
                    VerticalSpacer(32f, composerImpl, 6)
                    PlaylistOptionsContent(payload as CreateBeltaRaPlaylistState, content as Function1<*, *>, composerImpl, 0)
                    composerImpl.p(true)
                }
                return Unit
            }

            1 -> {
                val contentPadding = scope as L.n0_2
                val composer = composerParam as e0.k_2
                val flags = (changed as Number).toInt()
                // When bits 0x6 of flags are clear, 4 is added if g(contentPadding) is true and 2
                // if it is false.
                val dirty = if ((flags and 6) == 0) {
                    flags or (if ((composer as e0.n_2).g(contentPadding)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val state = payload as CreateBeltaRaPlaylistState
                    val onEvent = content as Function1<*, *>
                    GradientGlowBox(
                        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.c, contentPadding),
                        null,
                        enabled,
                        m0.i_2.d(-1015255531, PlaylistContentLambda(enabled, state, onEvent, 0), composer),
                        composer,
                        27648
                    )
                    val durations = state.sortedDurationRanges
                    // The duration picker is shown only while sortedDurationRanges is non-null.
                    if (durations != null) {
                        val composerImpl = composer as e0.n_2
                        composerImpl.T(1839634031)
                        val changedHandler = composerImpl.g(onEvent)
                        var value = composerImpl.H()
                        // The dismiss lambda is rebuilt only when onEvent changed or the stored
                        // value is e0.j_2.a.
                        if (changedHandler || value === e0.j_2.a) {
                            value = EventDispatchLambda(16, onEvent)
                            composerImpl.e0(value)
                        }
                        val dismiss = value as Function0<*>
                        composerImpl.p(false)
                        DurationPickerDialog(durations, state.selectedDuration, dismiss, onEvent, null, composerImpl, 0)
                    }
                }
                return Unit
            }

            else -> {
                val composer = composerParam as e0.k_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val block = content as m0.d_2
                    ActionButton(payload as String, block, enabled, composer, 0)
                }
                return Unit
            }
        }
    }
}
