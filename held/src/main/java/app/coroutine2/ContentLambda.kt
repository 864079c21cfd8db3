package app.coroutine2

import app.actions.ActionInvoker
import app.bars.AppBars
import app.buttons.Buttons
import app.callbacks.CallbackInvoker
import app.events.EventInvoker
import app.icons.ButtonIcons
import app.resources.ResourceStrings
import app.sections.Sections
import app.theme.AppTypography
import app.theme.LocalAppTypography
import app.util2.UiUtils
import app.widgets.Widgets
import app.ui.lambda.I2_2
import app.ui.lambda.v1_2
import java.util.Locale

/**
 * Each kind renders one composable body. content is the callback that every click handler below
 * forwards to. Kinds 5, 7, 9 and 11 reuse kinds 4, 6, 8 and 10 as their navigation slot.
 */
class ContentLambda(val kind: Int, val content: Function1<Any?, Unit>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerArg as e0.k_2
                // Skips the group when nothing changed and the composer allows skipping.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    Widgets.eventPanel(content, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    // Keyed group that the p(false) after the cache check closes. Every
                    // cached-callback block below uses the same pairing, each with its own key.
                    composerImpl.T(-2060434847)
                    val onEvent = content
                    // The invoker is rebuilt only when onEvent differs from the last composition
                    // or the slot still holds the empty marker. Otherwise the stored instance is
                    // reused, so navigationButton gets the same onClick each time.
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = EventInvoker(17, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            2 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    Sections.panel(content, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(983331139)
                    val onEvent = content
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = ActionInvoker(4, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            4 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(-223828811)
                    val onEvent = content
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = ActionInvoker(15, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            5 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    // Empty title, with kind 4 as the navigation content under a fixed key, so it
                    // stays tied to the same slot across recompositions.
                    AppBars.topBar("", null, m0.i_2.d(-385211226, ContentLambda(4, content), composer), null, composer, 390)
                }
            }
            6 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(-634170551)
                    val onEvent = content
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = ActionInvoker(19, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            7 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    // Same layout as kind 5, but the navigation slot comes from kind 6.
                    AppBars.topBar("", null, m0.i_2.d(1580235255, ContentLambda(6, content), composer), null, composer, 390)
                }
            }
            8 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(-1486813689)
                    val onEvent = content
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = CallbackInvoker(0, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            9 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    // Same layout as kind 5, but the navigation slot comes from kind 8.
                    AppBars.topBar("", null, m0.i_2.d(2023086790, ContentLambda(8, content), composer), null, composer, 390)
                }
            }
            10 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val composerImpl = composer as e0.n_2
                    composerImpl.T(-1730284563)
                    val onEvent = content
                    val changed = composerImpl.g(onEvent)
                    var action = composerImpl.H()
                    if (changed || action === e0.j_2.a) {
                        action = CallbackInvoker(4, onEvent)
                        composerImpl.e0(action)
                    }
                    val onClick = action as Function0<*>
                    composerImpl.p(false)
                    AppBars.navigationButton(null, onClick, composerImpl, 0)
                }
            }
            11 -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    // Same layout as kind 5, but the navigation slot comes from kind 10.
                    AppBars.topBar("", null, m0.i_2.d(-1221342196, ContentLambda(10, content), composer), null, composer, 390)
                }
            }
            else -> {
                val composer = composerArg as e0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.n_2).x()) {
                    (composer as e0.n_2).N()
                } else {
                    val modifier = q0.m_2.a
                    // Used both for the outer clip and as the bottom padding of the overlay image.
                    // Changing it moves both.
                    val smallSpacing = 12f
                    val clippedModifier = xb.c_2.A(modifier, S.f_2.b(smallSpacing))
                    val boxPolicy = L.p_2.d(q0.c_2.a, false)
                    val composerImpl = composer as e0.n_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = q0.a_2.c(composer, clippedModifier)
                    val nodeFactory = P0.k_2.b
                    // Outer box node: background images, close button and the centered column.
                    composerImpl.X()
                    // When O is set, a new node is created from the factory. Otherwise the
                    // existing node is reused and only the setters below update it.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = P0.k_2.f
                    e0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = P0.k_2.e
                    e0.b_2.r(composer, localMap, setLocals)
                    val setKeyHash = P0.k_2.g
                    // The key hash is written on insert, or when the stored value no longer
                    // matches keyHash. An unchanged node skips the write.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = P0.k_2.d
                    e0.b_2.r(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val backgroundModifier = boxScope.b(modifier)
                    Widgets.image(com.bumptech.glide.d_2.X(2131231662, 0, composer), backgroundModifier, null, N0.k_2.a, 0.0f, composer, 24624, 104)
                    val overlayBase = boxScope.b(modifier)
                    val horizontalPadding = 20f
                    // Overlay padding is start 20, top 40, end 20, bottom 12.
                    val overlayModifier = androidx.compose.foundation.layout.a_2.k(overlayBase, horizontalPadding, 40f, horizontalPadding, smallSpacing)
                    Widgets.image(com.bumptech.glide.d_2.X(2131231663, 0, composer), overlayModifier, null, N0.k_2.b, 0.0f, composer, 24624, 104)
                    composerImpl.T(-810111947)
                    val onEvent = content
                    val closeChanged = composerImpl.g(onEvent)
                    var closeAction = composerImpl.H()
                    val empty = e0.j_2.a
                    // The close handler is cached in its own slot, separate from the button
                    // handler further down. Both forward to onEvent, through CallbackInvoker kinds
                    // 15 and 16.
                    if (closeChanged || closeAction === empty) {
                        closeAction = CallbackInvoker(15, onEvent)
                        composerImpl.e0(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    composerImpl.p(false)
                    v1_2.e(
                        onClose,
                        androidx.compose.foundation.layout.a_2.h(boxScope.a(modifier, q0.c_2.c), 16f),
                        false,
                        null,
                        null,
                        ButtonIcons.icon,
                        composer,
                        1572864,
                        60
                    )
                    val centerHorizontally = q0.c_2.B
                    // Fills the full width, with the 24f and 80f insets applied before the box
                    // alignment.
                    val columnModifier = boxScope.a(
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 24f, 80f),
                        q0.c_2.e
                    )
                    val columnPolicy = L.v_2.a(L.j_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = q0.a_2.c(composer, columnModifier)
                    // Inner column node with the texts, divider image and button.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    e0.b_2.r(composer, columnLocalMap, setLocals)
                    // Same insert-or-mismatch rule as the outer node, using the column's own key
                    // hash.
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        A.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    e0.b_2.r(composer, columnMaterialized, setModifier)
                    // Uppercasing uses the device's default locale, so the result can differ
                    // between locales (for example, the letter i under Turkish rules).
                    val title = ResourceStrings.string(composer, 2131886847).uppercase(Locale.getDefault())
                    // Typography is read inside its own keyed group. The subtitle below repeats
                    // the same key and read instead of reusing this value.
                    composerImpl.T(340622473)
                    val typographyLocal = LocalAppTypography
                    val typography = composerImpl.k(typographyLocal) as AppTypography
                    composerImpl.p(false)
                    val labelStyle = typography.labelStyle
                    I2_2.b(title, null, 0L, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65022)
                    val smallGap = 2f
                    // The 2f gap sits on both sides of the divider, keeping it centred between
                    // title and subtitle.
                    UiUtils.spacer(smallGap, composer, 6)
                    val dividerModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
                    Widgets.image(com.bumptech.glide.d_2.X(2131231656, 0, composer), dividerModifier, null, null, 0.0f, composer, 432, 120)
                    UiUtils.spacer(smallGap, composer, 6)
                    val subtitleText = ResourceStrings.string(composer, 2131886845)
                    val locale = Locale.getDefault()
                    val subtitle = subtitleText.uppercase(locale)
                    composerImpl.T(340622473)
                    val subtitleStyle = (composerImpl.k(typographyLocal) as AppTypography).labelStyle
                    composerImpl.p(false)
                    I2_2.b(subtitle, null, 0L, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65022)
                    // The 20f horizontal padding value doubles as the vertical gap above the
                    // button.
                    UiUtils.spacer(horizontalPadding, composer, 6)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.k(modifier, 120f, 0.0f, 14)
                    val buttonText = ResourceStrings.string(composer, 2131886846)
                    val buttonLocale = Locale.getDefault()
                    val buttonLabel = buttonText.uppercase(buttonLocale)
                    composerImpl.T(377829528)
                    // Checks onEvent again rather than reusing closeChanged, because each cached
                    // slot tracks its own change state.
                    val buttonChanged = composerImpl.g(onEvent)
                    var buttonAction = composerImpl.H()
                    if (buttonChanged || buttonAction === empty) {
                        buttonAction = CallbackInvoker(16, onEvent)
                        composerImpl.e0(buttonAction)
                    }
                    val onButtonClick = buttonAction as Function0<*>
                    composerImpl.p(false)
                    Buttons.textButton(buttonLabel, onButtonClick, buttonModifier, false, false, null, null, false, composer, 12583296, 120)
                    // Two closes, in reverse order of the two X() calls: first the column node,
                    // then the outer box node. Dropping one leaves a node unclosed.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}
