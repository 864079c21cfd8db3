package app.galvinix

import android.content.Context
import app.account.FeedFragment
import app.account.SettingsState
import addmusic.AddMusicState
import app.effects.AddVideoState
import ai.telvelio.AiTelveLioState
import beltara.createplaylist.CreateBeltaRaPlaylistState
import evbevia.NameValdeDexState
import app.appcomponent.AuthDependencyHolder
import app.buttons.DialogButtons
import app.coroutine2.RhythmViewModel
import app.coroutine2.RhythmsState
import app.effects.PlaylistAction
import app.feedback.AiFeedbackState
import app.filters.SheetContent
import app.musicitem.MusicItemInfoRow
import app.musicitem.MusicItemSubtitle
import app.musicscreen.MusicScreenState
import app.nameplaylist.NameValdeDexViews
import app.network.ViewUtils
import app.pager.PagerContent
import app.provider.ForwardingFunction
import app.resources.StringResources
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.search3.CustomizeAiRecommendedSongsState
import search.VideoSearchTabState
import app.search.ZinMusicSectionState
import app.search4.CoroutineRunner
import app.sheet.SheetViews
import app.text.TextCase
import app.theme.TextStyles
import app.ui.Spacing
import com.meldetor.shared.interfaces.MusicItem
import java.util.Locale

/**
 * Composable content lambdas, selected by [kind]; each one is invoked with a composer and its change flags.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * This delegates in the order (kind, primary, secondary), so only the parameter order differs
     * and a caller can pass the Function1 last. The third argument is typed Any?, not Function1,
     * so the call binds to the primary constructor rather than back to this one.
     */
    constructor(kind: Int, secondary: Any?, primary: Function1<*, *>) : this(kind, primary, secondary as Any?)

    /**
     * p1 must be an e0.k_2 and p2 a Number, or the casts below throw ClassCastException before any
     * branch runs. Only the low two bits of p2 are tested.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as e0.k_2
        // Nothing changed and the group may be skipped.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
            (composer as e0.n_2).N()
            return Unit
        }
        // Each branch casts primary and secondary to the types it expects, so an instance must be
        // built with the pair that matches its kind or the cast throws. A kind outside 0..28 falls
        // to the else branch.
        when (kind) {
            0 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(1707742555)
                @Suppress("UNCHECKED_CAST")
                val onBack = primary as Function1<Any?, Unit>
                val changed = composerImpl.g(onBack)
                var remembered = composerImpl.H()
                // The callback is rebuilt only when onBack differs from the stored one or the slot
                // still holds e0.j_2.a. Otherwise the cached instance is reused, so its identity
                // stays the same across calls.
                if (changed || remembered === e0.j_2.a) {
                    remembered = PlaylistDetailsFragment(
                        3,
                        onBack
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onBackClick = remembered as Function0<Unit>
                composerImpl.p(false)
                AuthDependencyHolder.topBar(
                    (secondary as BaseActivity).title,
                    0,
                    composerImpl,
                    onBackClick
                )
            }

            // This has the same shape as kind 0, with tag 7 and the title taken from
            // ZinMusicSectionState.
            1 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(1055728797)
                @Suppress("UNCHECKED_CAST")
                val onBack = primary as Function1<Any?, Unit>
                val changed = composerImpl.g(onBack)
                var remembered = composerImpl.H()
                if (changed || remembered === e0.j_2.a) {
                    remembered = PlaylistDetailsFragment(
                        7,
                        onBack
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onBackClick = remembered as Function0<Unit>
                composerImpl.p(false)
                AuthDependencyHolder.topBar(
                    (secondary as ZinMusicSectionState).title,
                    0,
                    composerImpl,
                    onBackClick
                )
            }

            // This has the same shape as kind 0, with tag 10 and the title taken from
            // VideoSearchTabState.
            2 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(614857514)
                @Suppress("UNCHECKED_CAST")
                val onBack = primary as Function1<Any?, Unit>
                val changed = composerImpl.g(onBack)
                var remembered = composerImpl.H()
                if (changed || remembered === e0.j_2.a) {
                    remembered = PlaylistDetailsFragment(
                        10,
                        onBack
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onBackClick = remembered as Function0<Unit>
                composerImpl.p(false)
                AuthDependencyHolder.topBar(
                    (secondary as VideoSearchTabState).title,
                    0,
                    composerImpl,
                    onBackClick
                )
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = primary as Function1<Any?, Unit>
                // Nothing is cached here: onBack is passed straight through, and so is the
                // composer, without a cast.
                SheetViews.sheetContent(secondary as SheetContent, onBack, composer, 0)
            }

            4 -> {
                // The state is read from the holder on every call, so each invocation renders the
                // current RhythmsState.
                val value = (secondary as compose.runtime.W_2).value as RhythmsState
                val composerImpl = composer as e0.n_2
                composerImpl.T(1665929599)
                val viewModel = primary as RhythmViewModel
                val changed = composerImpl.i(viewModel)
                var remembered = composerImpl.H()
                if (changed || remembered === e0.j_2.a) {
                    // This is rebuilt only when the view model changes or the slot is empty, so
                    // one forwarding function with tag 26 is kept per view model.
                    remembered = ForwardingFunction(
                        viewModel,
                        26
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onEvent = remembered as Function1<Any?, Unit>
                composerImpl.p(false)
                ViewUtils.rhythmsList(
                    value,
                    onEvent,
                    composerImpl,
                    0
                )
            }

            5 -> {
                val error = (secondary as SettingsState).error
                // Kind 5 passes 0 where every other error pager passes 6. The trailing 28 is the
                // same in all of them.
                PagerContent(primary as b0.c2_2, error, null, null, composer, 0, 28)
            }

            6 -> {
                val content = (primary as T3.n_2).i
                content.invoke(secondary as S3.k_2, composer, 0)
            }

            7 -> {
                val content = secondary as m0.d_2
                com.bumptech.glide.ProvideViewModel(primary as n0.f_2, content, composer, 0)
            }

            8 -> {
                val entry = primary as S3.k_2
                val content = (entry.b as T3.h_2).f
                content.invoke(secondary as A.q_2, entry, composer, 0)
            }

            9 -> {
                val modifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.d_2.a(q0.m_2.a, b0.l.c, b0.l.d),
                    primary as L.p0_2
                )
                val measurePolicy = L.w0_2.a(L.j_2.e, q0.c_2.y, composer, 54)
                val composerImpl = composer as e0.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = q0.a_2.c(composer, modifier)
                val factory = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composer, measurePolicy, P0.k_2.f)
                e0.b_2.r(composer, localMap, P0.k_2.e)
                val setCompositeKeyHash = P0.k_2.g
                // The key hash is written when O is set or when the stored value differs from P,
                // so an unchanged hash is not written again.
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    A.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                e0.b_2.r(composer, materialized, P0.k_2.d)
                (secondary as m0.d_2).invoke(L.A0_2.a, composer, 6)
                // This p(true) matches the single X() above. Every layout branch pairs them one to
                // one.
                composerImpl.p(true)
            }

            10 -> {
                app.ui.lambda.I2_2.a((primary as app.ui.lambda.N2_2).j, secondary as m0.d_2, composer, 0)
            }

            11 -> {
                val modifier = q0.m_2.a
                val measurePolicy = L.p_2.d(q0.c_2.a, false)
                val composerImpl = composer as e0.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = q0.a_2.c(composer, modifier)
                val factory = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composer, measurePolicy, P0.k_2.f)
                e0.b_2.r(composer, localMap, P0.k_2.e)
                val setCompositeKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    A.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                e0.b_2.r(composer, materialized, P0.k_2.d)
                (primary as m0.d_2).invoke(secondary as app.ui.lambda.D1_2, composer, 6)
                composerImpl.p(true)
            }

            12 -> {
                // A null secondary throws NullPointerException here and never reaches invoke.
                val scope = (secondary as app.ui.lambda.Z1_2?)!!
                (primary as m0.d_2).invoke(scope, composer, 0)
            }

            13 -> {
                (primary as m0.d_2).invoke(secondary as app.ui.lambda.E2_2, composer, 6)
            }

            14 -> {
                val error = (secondary as AddMusicState).error
                PagerContent(primary as b0.c2_2, error, null, null, composer, 6, 28)
            }

            15 -> {
                // Unlike kind 18, the submit flag is taken as is from AddMusicState.canSubmit.
                val addMusicState = secondary as AddMusicState
                val action = addMusicState.action
                val composerImpl = composer as e0.n_2
                composerImpl.T(505020490)
                @Suppress("UNCHECKED_CAST")
                val viewModel = primary as Function1<Any?, Unit>
                val changed = composerImpl.g(viewModel)
                var remembered = composerImpl.H()
                if (changed || remembered === e0.j_2.a) {
                    remembered = FeedFragment(
                        7,
                        viewModel
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as Function0<Unit>
                composerImpl.p(false)
                CoroutineRunner.actionButton(
                    action,
                    addMusicState.actionLabel,
                    addMusicState.canSubmit,
                    onClick,
                    composerImpl,
                    0
                )
            }

            16 -> {
                val res = (secondary as Context).resources
                // The when covers every PlaylistAction value and has no else, so adding a value
                // stops compilation until it is given a string here.
                val string = res.getString(
                    when (primary as PlaylistAction) {
                        PlaylistAction.ADD -> 2131886110
                        PlaylistAction.REPLACE -> 2131886355
                        PlaylistAction.CREATE -> 2131886318
                    }
                )
                // Uppercasing follows the device default locale, so the same string can come out
                // differently per locale. For example, under Turkish rules a lowercase i becomes a
                // dotted capital I.
                val text = string.uppercase(Locale.getDefault())
                val localTextStyle = app.ui.lambda.P2_2.a
                app.ui.lambda.I2_2.b(
                    text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((composer as e0.n_2).k(localTextStyle) as app.ui.lambda.N2_2).m, composer, 0, 0, 65534
                )
            }

            17 -> {
                val error = (secondary as AddVideoState).error
                PagerContent(primary as b0.c2_2, error, null, null, composer, 6, 28)
            }

            18 -> {
                val addVideoState = secondary as AddVideoState
                val action = addVideoState.action
                // This is derived here rather than read from the state: it is false while loading
                // or when nothing is selected. With loading false and two selected items it is
                // true; with loading true it is false whatever is selected.
                val canSubmit = !addVideoState.loading && !addVideoState.selectedItems.isEmpty()
                val composerImpl = composer as e0.n_2
                composerImpl.T(294113994)
                @Suppress("UNCHECKED_CAST")
                val viewModel = primary as Function1<Any?, Unit>
                val changed = composerImpl.g(viewModel)
                var remembered = composerImpl.H()
                if (changed || remembered === e0.j_2.a) {
                    remembered = FeedFragment(
                        11,
                        viewModel
                    )
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as Function0<Unit>
                composerImpl.p(false)
                CoroutineRunner.actionButton(
                    action,
                    addVideoState.actionLabel,
                    canSubmit,
                    onClick,
                    composerImpl,
                    0
                )
            }

            19 -> {
                (primary as m0.d_2).invoke(secondary as String, composer, 0)
            }

            20 -> {
                val createBeltaRaPlaylistState = (secondary as CreateBeltaRaPlaylistState).error
                PagerContent(primary as b0.c2_2, createBeltaRaPlaylistState, null, null, composer, 6, 28)
            }

            21 -> {
                val nameValdeDexState = (secondary as NameValdeDexState).error
                PagerContent(primary as b0.c2_2, nameValdeDexState, null, null, composer, 6, 28)
            }

            22 -> {
                val modifierCompanion = q0.m_2.a
                val modifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f)
                val columnMeasurePolicy = L.v_2.a(L.j_2.g(12f), q0.c_2.B, composer, 54)
                val composerImpl = composer as e0.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = q0.a_2.c(composer, modifier)
                val factory = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composer, columnMeasurePolicy, P0.k_2.f)
                e0.b_2.r(composer, localMap, P0.k_2.e)
                val setCompositeKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    A.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                e0.b_2.r(composer, materialized, P0.k_2.d)
                Spacing.spacer(0f, composer, 6)
                com.bumptech.glide.d_2.j(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 32f), composer, 6)
                app.ui.lambda.I2_2.b(
                    TextCase.uppercase("getDefault(...)", StringResources.text(composer, 2131886322), "toUpperCase(...)"),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.heading, composer, 0, 1572864, 65534
                )
                val nameValdeDexState = secondary as NameValdeDexState
                @Suppress("UNCHECKED_CAST")
                val onEvent = primary as Function1<Any?, Unit>
                NameValdeDexViews.nameInput(nameValdeDexState, onEvent, composer, 0)
                composerImpl.T(143420987)
                val changed = composerImpl.g(onEvent)
                var remembered = composerImpl.H()
                // Both cached callbacks below compare against this same empty marker.
                val empty = e0.j_2.a
                if (changed || remembered === empty) {
                    // Tags 20 and 21 give two distinct callbacks over the same onEvent.
                    remembered = FeedFragment(20, onEvent)
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onConfirm = remembered as Function0<Unit>
                // The result of this call, not g(onEvent), decides whether the cancel callback is
                // rebuilt.
                val changedCancel = androidx.fragment.app.t0_2.u(composerImpl, false, 143423505, onEvent)
                var rememberedCancel = composerImpl.H()
                if (changedCancel || rememberedCancel === empty) {
                    rememberedCancel = FeedFragment(21, onEvent)
                    composerImpl.e0(rememberedCancel)
                }
                @Suppress("UNCHECKED_CAST")
                val onCancel = rememberedCancel as Function0<Unit>
                composerImpl.p(false)
                DialogButtons.confirmAndCancel(onConfirm, onCancel, composer, 0)
                // This matches the one X() in this branch.
                composerImpl.p(true)
            }

            23 -> {
                val modifierCompanion = q0.m_2.a
                // Width and height are both 250.
                val size = 250f
                val modifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, size, size, 12)
                val boxMeasurePolicy = L.p_2.d(q0.c_2.a, false)
                val composerImpl = composer as e0.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = q0.a_2.c(composer, modifier)
                val factory = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                e0.b_2.r(composer, boxMeasurePolicy, setMeasurePolicy)
                val setLocalMap = P0.k_2.e
                e0.b_2.r(composer, localMap, setLocalMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    A.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(composer, materialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val ai = secondary as AiFeedbackState
                @Suppress("UNCHECKED_CAST")
                val function2 = primary as Function1<Any?, Unit>
                AuthDependencyHolder.feedbackOverlay(ai, function2, composer, 6)
                // The inner column is built after feedbackOverlay, and it reuses the outer node's
                // factory and setters.
                val columnModifier = boxScope.a(modifierCompanion, q0.c_2.e)
                val alignment = q0.c_2.B
                val columnMeasurePolicy = L.v_2.a(L.j_2.c, alignment, composer, 48)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnMaterialized = q0.a_2.c(composer, columnModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composer, columnMeasurePolicy, setMeasurePolicy)
                e0.b_2.r(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    A.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                e0.b_2.r(composer, columnMaterialized, setModifier)
                // The spacing runs 24 before the title, 14 between the title and the options, and
                // 24 again before the actions.
                val largeGap = 24f
                Spacing.spacer(largeGap, composer, 6)
                AuthDependencyHolder.feedbackTitle(ai, composer, 0)
                Spacing.spacer(14f, composer, 6)
                AuthDependencyHolder.feedbackOptions(ai, function2, composer, 0)
                Spacing.spacer(largeGap, composer, 6)
                AuthDependencyHolder.feedbackActions(ai, function2, composer, 0)
                // These two p(true) calls match the two X() calls, the inner one first and then
                // the outer.
                composerImpl.p(true)
                composerImpl.p(true)
            }

            24 -> {
                val error = (secondary as MusicScreenState).error
                PagerContent(primary as b0.c2_2, error, null, null, composer, 6, 28)
            }

            25 -> {
                val beltaRaViewModel = (secondary as AiTelveLioState).error
                PagerContent(primary as b0.c2_2, beltaRaViewModel, null, null, composer, 6, 28)
            }

            26 -> {
                val customizeAiRecommendedSongsState = (secondary as CustomizeAiRecommendedSongsState).error
                PagerContent(primary as b0.c2_2, customizeAiRecommendedSongsState, null, null, composer, 6, 28)
            }

            27 -> {
                val musicItem = primary as MusicItem
                MusicItemSubtitle(musicItem.displaySubtitle, composer, 0)
                Spacing.spacer(2f, composer, 6)
                // secondary is cast to a nullable Int, so a null value reaches MusicItemInfoRow
                // unchanged.
                MusicItemInfoRow(
                    musicItem,
                    secondary as Int?,
                    composer,
                    0
                )
            }

            28 -> {
                val allMusicState = (secondary as AllMusicState).error
                PagerContent(primary as b0.c2_2, allMusicState, null, null, composer, 6, 28)
            }

            else -> {
                // This catches every kind not listed above, including negative values, and expects
                // an AllVideosState.
                val allVideosState = (secondary as AllVideosState).error
                PagerContent(primary as b0.c2_2, allVideosState, null, null, composer, 6, 28)
            }
        }
        // Every branch ends here and returns Unit; no composed value is handed back.
        return Unit
    }
}
