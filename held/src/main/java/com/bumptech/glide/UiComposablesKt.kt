@file:JvmName("UiComposablesKt")

package com.bumptech.glide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.concurrent.ExecutionException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.HasDefaultViewModelProviderFactory

fun Observable.pairWithLatest(other: Observable): Pi.t_2 {
    return K(other, aj.a_2.c)
}

fun currentResources(composer: e0.k_2): Resources {
    val c = composer as e0.n_2
    c.k(AndroidCompositionLocals_androidKt.a)
    return (c.k(AndroidCompositionLocals_androidKt.b) as Context).resources
}

// Bits 2 and 4 of [defaults] replace the matching string with null.
fun sendWithOptionalFields(target: t6.c_2, event: D8.j_2, first: String?, second: String?, defaults: Int) {
    target.j(event, if ((defaults and 2) != 0) null else first, if ((defaults and 4) != 0) null else second)
}

@Throws(JSONException::class)
fun JSONObject?.mapJsonObjectEntries(block: og.l): List<Any?> {
    if (this == null) return emptyList()
    val list = mutableListOf<Any?>()
    val keysIterator = this.keys()
    while (keysIterator.hasNext()) {
        val key = keysIterator.next()
        // Every value must be a JSON object, or getJSONObject throws and the partial list is lost.
        // A null from block is kept in the list.
        list.add(block.invoke(this.getJSONObject(key), key))
    }
    return list
}

@Throws(JSONException::class)
fun <T> JSONArray?.mapJsonArrayObjects(block: JSONObject.() -> T?): List<T> {
    if (this == null) return emptyList()
    val list = mutableListOf<T>()
    for (i in 0 until this.length()) {
        // A null from block is dropped. An element that is not an object throws.
        this.getJSONObject(i).block()?.let { list.add(it) }
    }
    return list
}

// Bit 2 of [defaults] replaces [animationSpec] with a 600 ms tween.
fun animateAlpha(delayMillis: Long, animationSpec: B.T0_2?, composer: e0.k_2, changed: Int, defaults: Int): Float {
    val c = composer as e0.n_2
    c.T(-2065919669)
    var spec = animationSpec
    if ((defaults and 2) != 0) {
        spec = B.f_2.k(600, 6, null)
    }
    c.T(-360255559)
    var startedValue = c.H()
    val empty = e0.j_2.a
    if (startedValue == empty) {
        startedValue = androidx.compose.runtime.d_2.j(false)
        c.e0(startedValue)
    }
    val startedState = startedValue as compose.runtime.W_2
    c.p(false)
    c.T(-360253581)
    var delayEffect = c.H()
    if (delayEffect == empty) {
        // The delay effect is only built when its slot is empty, so delayMillis is read on the
        // first call and later values do not rebuild it.
        delayEffect = Rg.a_2(delayMillis, startedState, null)
        c.e0(delayEffect)
    }
    c.p(false)
    e0.b_2.f(c, Unit, delayEffect as suspend CoroutineScope.() -> Unit)
    c.T(-360250780)
    // When the local read through Q0.Q0_2.a is true, the target alpha is 1 right away, whatever
    // the delay.
    val visible = startedState.value as Boolean || c.k(Q0.Q0_2.a) as Boolean
    c.p(false)
    // Without bit 2 of defaults, animationSpec must be non-null, or this throws.
    val alpha = (B.j_2.b(if (visible) 1.0f else 0.0f, spec!!, null, c, changed and 0x70, 28).value as Number)
        .toFloat()
    c.p(false)
    return alpha
}

// Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
fun roundPackedFloats(packed: Long): Long {
    // Math.round rounds halves up and clamps to the Int range, and NaN gives 0. Example: x 1.5f
    // and y -2.5f become 2 and -2, packed as 0x00000002_FFFFFFFE.
    val roundedX = Math.round(java.lang.Float.intBitsToFloat((packed shr 32).toInt()))
    val roundedY = Math.round(java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()))
    // y is masked because a negative Int widens with all high bits set and would overwrite x.
    return (roundedX.toLong() shl 32) or (roundedY.toLong() and 0xffffffffL)
}

// Adds integer offsets packed like [roundPackedFloats] output to packed float coordinates.
fun addPackedVectors(first: Long, second: Long): Long {
    val lowBits = (first and 0xffffffffL).toInt()
    // second's halves are read as whole Ints, not float bits, and added to first's floats.
    // Example: (10.5f, 3.25f) plus (2, -1) gives (12.5f, 2.25f).
    val y = java.lang.Float.intBitsToFloat(lowBits) + ((second and 0xffffffffL).toInt())
    val highBits = (first shr 32).toInt()
    val x = java.lang.Float.intBitsToFloat(highBits) + ((second shr 32).toInt())
    // Raw bits keep any NaN payload as it is.
    return java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL or
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32)
}

// Cube root from a bit-level estimate refined by two Newton steps.
fun Float.cbrtApprox(): Float {
    val value = this
    val bits = java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL
    // Dividing the bit pattern by 3 roughly divides the exponent by 3. Example: 8f starts near
    // 1.97.
    val raw = (bits / 3 + 709952852).toInt()
    var y = java.lang.Float.intBitsToFloat(raw)
    // Each line is a Newton step for y³ = value, y − (y³ − value)/(3y²). After the two steps 8f
    // lands within a small fraction of 2.0.
    y -= (y - (value / (y * y))) * 0.33333334f
    y -= (y - (value / (y * y))) * 0.33333334f
    return y
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0 returns start and 1 returns stop, exactly. Values outside 0..1 extrapolate.
    // Example: lerp(10, 20, 0.25) is 12.5.
    return ((1 - fraction) * start) + (fraction * stop)
}

fun ValdeDexProgressOverlay(
    valdeDexProgress: gh.a0_2,
    onOpenPlaylist: (Any?) -> Unit,
    onDismissed: (Any?) -> Unit,
    onCleanup: () -> Unit,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(301572900)
    val dirty = changed or (if (c.g(valdeDexProgress)) 4 else 2) or (if (c.i(onOpenPlaylist)) 32 else 16) or
        (if (c.i(onDismissed)) 256 else 128) or (if (c.i(onCleanup)) 2048 else 1024)
    // 0x493 keeps bit 0 and the low two bits of the four slots that start at bits 1, 4, 7 and 10.
    // 1170 is 0x492, so it matches only when every slot reads 2 and bit 0 is clear. Only then, and
    // only if c.x() is true, does c.N() replace the body.
    if ((dirty and 0x493) == 1170 && c.x()) {
        c.N()
    } else {
        c.T(1701512485)
        var shownValue = c.H()
        val empty = e0.j_2.a
        if (shownValue == empty) {
            shownValue = androidx.compose.runtime.d_2.j(false)
            c.e0(shownValue)
        }
        val shownState = shownValue as compose.runtime.W_2
        var dismissedValue = h2.a_2.B(c, false, 1701514341)
        if (dismissedValue == empty) {
            dismissedValue = androidx.compose.runtime.d_2.j(false)
            c.e0(dismissedValue)
        }
        val dismissedState = dismissedValue as compose.runtime.W_2
        c.p(false)
        val shown = shownState.value as Boolean
        val dismissed = dismissedState.value as Boolean
        c.T(1701516231)
        val progressBits = dirty and 0xe
        // It is recomputed when the progress slot reads 4 or when either flag changes.
        val visibilityChanged = (progressBits == 4) or c.h(shown) or c.h(dismissed)
        var overlayValue = c.H()
        if (visibilityChanged || overlayValue == empty) {
            // The overlay shows only after shown is set, while not dismissed, and while the
            // progress is not app.search2.Z.b.
            overlayValue = shownState.value as Boolean && !(dismissedState.value as Boolean) &&
                valdeDexProgress != app.search2.Z.b
            c.e0(overlayValue)
        }
        val showOverlay = overlayValue as Boolean
        c.p(false)
        c.T(1701524392)
        var dismissHandler = c.H()
        if (dismissHandler == empty) {
            dismissHandler = Sg.m_2(dismissedState, 3)
            c.e0(dismissHandler)
        }
        val onSwipeDismiss = dismissHandler as (Any?) -> Any?
        c.p(false)
        b0.q2_2.a
        val settled = b0.s2_2.Settled
        c.T(-485754360)
        val densityLocal = Q0.D0_2.h
        val density = c.k(densityLocal) as m1.c_2
        val densityChanged = c.g(density)
        var thresholdValue = c.H()
        // The threshold depends on density, so it is rebuilt whenever density changes.
        if (densityChanged || thresholdValue == empty) {
            thresholdValue = Xh.e_2(density, 14)
            c.e0(thresholdValue)
        }
        val threshold = thresholdValue as (Any?) -> Any?
        c.p(false)
        val currentDensity = c.k(densityLocal) as m1.c_2
        val restore = Oj.v_2(24)
        val save = C9.w_2(currentDensity, onSwipeDismiss, threshold, 11)
        n0.m_2.a
        val saver = Xh.c_2(12, restore, save)
        val swipeChanged = c.e(settled.ordinal) or c.g(currentDensity) or c.g(threshold)
        var swipeInit = c.H()
        if (swipeChanged || swipeInit == empty) {
            swipeInit = P4.r_2(4, settled, currentDensity, onSwipeDismiss, threshold)
            c.e0(swipeInit)
        }
        val swipeState = Pb.g_2.C(arrayOf<Any>(), saver, swipeInit as () -> Any?, c, 0, 4) as b0.r2_2
        c.T(1701529840)
        // The effect is rebuilt when onCleanup, onDismissed or the progress is reported changed.
        // onOpenPlaylist is not among its keys.
        val effectChanged = ((dirty and 0x1c00) == 2048) or (((dirty and 0x380) == 256) or (progressBits == 4))
        var effect = c.H()
        if (effectChanged || effect == empty) {
            effect = kg.d_2(shownState, dismissedState, onDismissed, valdeDexProgress, onCleanup, null)
            c.e0(effect)
        }
        c.p(false)
        e0.b_2.f(c, Unit, effect as suspend CoroutineScope.() -> Unit)
        c.T(1701539627)
        val visible = showOverlay || c.k(Q0.Q0_2.a) as Boolean
        c.p(false)
        // Enter and exit both use 300 ms.
        val enterSpec = B.f_2.k(300, 6, null)
        c.T(1701545343)
        var enterOffset = c.H()
        if (enterOffset == empty) {
            enterOffset = kg.a_2(0)
            c.e0(enterOffset)
        }
        c.p(false)
        val enter = A.a0_2.j(enterSpec, enterOffset as (Int) -> Int)
        val exitSpec = B.f_2.k(300, 6, null)
        c.T(1701550975)
        var exitOffset = c.H()
        if (exitOffset == empty) {
            exitOffset = kg.a_2(0)
            c.e0(exitOffset)
        }
        c.p(false)
        androidx.compose.animation.b_2.c(
            visible, null, enter, A.a0_2.l(exitSpec, exitOffset as (Int) -> Int), null,
            m0.i_2.d(-1356228788, Gg.k_2(swipeState, valdeDexProgress, onOpenPlaylist, dismissedState), c),
            c, 200064, 18
        )
    }
    // The lambda stored in scope.d takes the original arguments and the incoming changed, not
    // dirty.
    val scope = c.r()
    if (scope != null) {
        scope.d = Cg.j_2(valdeDexProgress, onOpenPlaylist, onDismissed, onCleanup, changed, 8)
    }
}

fun ControlsBar(
    boxScope: L.t_2,
    progress: gh.a0_2,
    onContentAction: (Any?) -> Unit,
    onIconClick: () -> Unit,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(1927752652)
    // A parameter is compared only when the caller left its slot at 0. Otherwise the caller's slot
    // is reused unchanged.
    var dirty = if ((changed and 6) == 0) (if (c.g(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(progress)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.i(onContentAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.i(onIconClick)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && c.x()) {
        c.N()
    } else {
        // (dirty shr 3) and 0xe moves progress's slot from bits 4-6 into the first slot. Example:
        // 32 becomes 4.
        A4.b_2.b(
            progress, null, B.f_2.k(450, 2, B.E_2.d), null,
            m0.i_2.d(-1924970249, Hg.M_2(9, onContentAction, onIconClick), c), c,
            ((dirty shr 3) and 0xe) or 0x6000, 10
        )
        val iconModifier = boxScope.a(q0.m_2.a, q0.c_2.c)
        c.T(-1238655794)
        val clickChanged = (dirty and 0x1c00) == 2048
        var onClick = c.H()
        if (clickChanged || onClick == e0.j_2.a) {
            onClick = Ag.m_2(8, onIconClick)
            c.e0(onClick)
        }
        c.p(false)
        ClickableIcon(iconModifier, onClick as () -> Unit, c, 0)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Gg.h_2(boxScope, progress, onContentAction, onIconClick, changed)
    }
}

// Bit 4 of [defaults] replaces [modifier] with the empty modifier, bit 8 drops [leading].
@Composable
fun TitledContent(
    title: String,
    subtitle: AnnotatedString,
    modifier: Modifier = Modifier,
    leading: ComposableLambda? = null,
) {
    Column(modifier.fillMaxWidth(1.0f).padding(16.dp, 12.dp, 32.dp, 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 4 spacer is emitted only when leading is present.
            if (leading != null) {
                (leading as @Composable () -> Unit)()
                a2.b_2.q(4f)
            }
            Text(title, style = dh.f_2.q)
        }
        a2.b_2.j(4f)
        Text(subtitle, style = dh.f_2.r)
    }
}

@Composable
fun ClickableIcon(modifier: Modifier, onClick: () -> Unit) {
    val base = Modifier
    val sized = modifier.size(32.dp, 28.5.dp)
    val clickable = sized.composed(factory = Ag.q_2(7, onClick) as @Composable Modifier.() -> Modifier)
    Box(clickable) {
        val iconModifier = Ai.i_2.Q(base.align(Alignment.BottomEnd).size(16.dp), onClick).padding(2.dp)
        Icon(painterResource(2131231168), null, iconModifier)
    }
}

fun RetryPrompt(onClick: () -> Unit, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(-1012630029)
    if ((((if (c.i(onClick)) 4 else 2) or changed) and 3) == 2 && c.x()) {
        c.N()
    } else {
        val prefix = gi.d_2.I(c, 2131886131)
        val action = gi.d_2.I(c, 2131887024)
        val clickable = androidx.compose.foundation.d_2.b(q0.m_2.a, false, null, onClick, 7)
        // 3072 fills leading's slot so kg.h_2.c is not compared. defaults 0 means the clickable
        // modifier is used as given. action appears both inside the joined text and on its own.
        TitledContent(
            gi.d_2.I(c, 2131886132),
            sa.n_2.p(
                h2.a_2.S(prefix, " ", action), action,
                a1.P_2(
                    dh.c_2.d, 0L, dh.e_2.BOLD.value, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65530
                )
            ),
            clickable, kg.h_2.c, c, 3072, 0
        )
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Dg.m_2(changed, 7, onClick)
    }
}

fun LottieLoader(isPlaying: Boolean, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(687206228)
    if ((changed and 3) == 2 && c.x()) {
        c.N()
    } else {
        val spec = A5.q_2()
        c.U(-1248473602)
        val retry = A5.v_2(3, null, 0)
        val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
        c.U(1388713953)
        val specChanged = c.g(spec)
        var resultValue = c.H()
        val empty = e0.j_2.a
        if (specChanged || resultValue == empty) {
            resultValue = androidx.compose.runtime.d_2.j(A5.p_2())
            c.e0(resultValue)
        }
        val resultState = resultValue as compose.runtime.W_2
        c.p(false)
        c.U(1388714244)
        val cacheChanged = c.g(spec) or c.g("__LottieInternalDefaultCacheKey__")
        var task = c.H()
        if (cacheChanged || task == empty) {
            task = H0.c_2.C(context, spec, "__LottieInternalDefaultCacheKey__")
            c.e0(task)
        }
        c.p(false)
        e0.b_2.g(spec, "__LottieInternalDefaultCacheKey__", A5.w_2(retry, context, spec, resultState, null), c)
        val result = resultState.value as A5.p_2
        c.p(false)
        val fill = androidx.compose.foundation.layout.d_2.c
        G4.t_2.n(result.value as w5.c_2?, fill, isPlaying, c, 1572912, 12582912)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = ch.a_2(changed, 0, isPlaying)
    }
}

fun ItemListContent(
    state: Dg.v_2,
    submitAction: (Any?) -> Unit,
    itemViewCreator: zg.a_2,
    contentPadding: L.n0_2,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(-940833105)
    var dirty = if ((changed and 6) == 0) (if (c.g(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.i(submitAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of the caller's slot decides whether itemViewCreator is compared with c.g or
        // c.i.
        val creatorChanged = if ((changed and 0x200) == 0) c.g(itemViewCreator) else c.i(itemViewCreator)
        dirty = dirty or (if (creatorChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.g(contentPadding)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && c.x()) {
        c.N()
    } else {
        // With state.j false nothing is emitted. The restart lambda is stored with 0 instead of 1,
        // and this returns early.
        if (!state.j) {
            val scope = c.r()
            if (scope != null) {
                scope.d = Dg.k_2(state, submitAction, itemViewCreator, contentPadding, changed, 0)
                return
            }
            return
        }
        val base = q0.m_2.a
        val padded = androidx.compose.foundation.layout.a_2.g(base, Ba.h_2.l0(contentPadding))
        val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, c, 0)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = q0.a_2.c(c, padded)
        val factory = P0.k_2.b
        c.X()
        if (c.O) {
            c.l(factory)
        } else {
            c.h0()
        }
        e0.b_2.r(c, columnPolicy, P0.k_2.f)
        e0.b_2.r(c, columnLocals, P0.k_2.e)
        val setKey = P0.k_2.g
        if (c.O || c.H() != columnKey) {
            A.a_2.v(columnKey, c, columnKey, setKey)
        }
        e0.b_2.r(c, columnModifier, P0.k_2.d)
        val headerModifier = androidx.compose.foundation.layout.a_2.l(base, 0.0f, 8f, 0.0f, 0.0f, 13)
        val title = gi.d_2.I(c, 2131886900)
        c.T(1454958363)
        val actionBits = dirty and 0x70
        val actionChanged = actionBits == 32
        var headerAction = c.H()
        val empty = e0.j_2.a
        if (actionChanged || headerAction == empty) {
            // Each Dg.l callback is rebuilt only when submitAction's slot reads 32.
            headerAction = Dg.l(0, submitAction)
            c.e0(headerAction)
        }
        c.p(false)
        val headerContent = m0.i_2.d(1274811904, Dg.n_2(0, submitAction, state), c)
        Nb.b_2.r(title, state.b, headerAction as () -> Unit, state.i, headerContent, headerModifier, c, 221184)
        // Only one branch shows, in this order: state.g, then an error in state.h, then state.e,
        // then the list.
        if (state.g) {
            c.T(-2140555033)
            c.T(1454971903)
            var onRequest = c.H()
            if (actionBits == 32 || onRequest == empty) {
                onRequest = Dg.l(1, submitAction)
                c.e0(onRequest)
            }
            c.p(false)
            RequestAudioPermission(onRequest as () -> Unit, c, 0)
            c.p(false)
        } else if (state.h != null) {
            c.T(-2140424802)
            c.T(1454975763)
            var onRetry = c.H()
            if (actionBits == 32 || onRetry == empty) {
                onRetry = Dg.l(2, submitAction)
                c.e0(onRetry)
            }
            c.p(false)
            Ai.i_2.g(null, onRetry as () -> Unit, c, 0, 1)
            c.p(false)
        } else if (state.e) {
            c.T(-2140320301)
            Mc.b_2.g(androidx.compose.foundation.layout.a_2.l(base, 0.0f, 65f, 0.0f, 0.0f, 13), c, 6)
            c.p(false)
        } else {
            c.T(-2140209910)
            val listPadding = Ba.h_2.T(contentPadding)
            Na.a_2.l(itemViewCreator, state.a, state.c, listPadding, c, (dirty shr 6) and 0xe)
            c.p(false)
        }
        c.p(true)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Dg.k_2(state, submitAction, itemViewCreator, contentPadding, changed, 1)
    }
}

fun ItemListScreen(
    stateManager: Dg.w0_2,
    itemViewCreator: zg.a_2,
    contentPadding: L.n0_2,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(-328654915)
    val dirty = changed or (if (c.i(stateManager)) 4 else 2) or (if (c.g(itemViewCreator)) 32 else 16) or
        (if (c.g(contentPadding)) 256 else 128)
    if ((dirty and 0x93) == 146 && c.x()) {
        c.N()
    } else {
        val value = S5.k_2.p(stateManager.d, c, 0).value as Dg.v_2
        c.T(-1094021545)
        val managerChanged = c.i(stateManager)
        var reference = c.H()
        if (managerChanged || reference == e0.j_2.a) {
            // The submitAction reference is rebuilt only when stateManager changes, so
            // ItemListContent keeps getting the same instance.
            val submitReference = A7.c_2(
                1, stateManager, Dg.w0_2::class.java, "submitAction",
                "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V", 0, 2
            )
            c.e0(submitReference)
            reference = submitReference
        }
        val submit = reference as yj.f_2
        c.p(false)
        // shl 3 moves itemViewCreator from bits 4-6 to 7-9 and contentPadding from 7-9 to 10-12,
        // which are ItemListContent's third and fourth slots. Example: 32 becomes 256. The first
        // two slots arrive as 0 and are compared there.
        ItemListContent(value, submit as (Any?) -> Unit, itemViewCreator, contentPadding, c, (dirty shl 3) and 0x1f80)
        ObserveSideEffects(stateManager.e, c, 0)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Ag.j_2(stateManager, changed, itemViewCreator, contentPadding, 2)
    }
}

@Composable
fun ObserveSideEffects(effects: MutableSharedFlow<Any?>) {
    // The collector is rebuilt only when effects changes; the effect is keyed on Unit.
    val collector = remember(effects) { Dg.p_2(effects, null) }
    LaunchedEffect(Unit, collector as suspend CoroutineScope.() -> Unit)
}

@Composable
fun ErrorText(error: li.a_2) {
    // The modifier and leading content keep their defaults.
    TitledContent(stringResource(2131886138), AnnotatedString(ah.a_2.c.l(error)))
}

fun ProvideLocalsContent(
    entry: S3.k_2,
    stateHolder: n0.f_2,
    content: m0.d_2,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(233973821)
    if ((((if (c.i(entry)) 4 else 2) or changed or (if (c.i(stateHolder)) 32 else 16)) and 0x93) == 146 && c.x()) {
        c.N()
    } else {
        e0.b_2.b(
            arrayOf<e0.g0_2>(q2.a_2.a.a(entry), n2.h_2.a.a(entry), n4.a_2.a.a(entry)),
            m0.i_2.d(1808964477, Dg.n_2(7, stateHolder, content), c), c, 56
        )
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Ag.j_2(entry, changed, stateHolder, content, 9)
    }
}

fun PagerContent(
    modifier: q0.p_2,
    state: P.d_2,
    contentPadding: L.p0_2,
    orientation: H.o0_2,
    flingBehavior: I.j_2,
    userScrollEnabled: Boolean,
    overscrollEffect: F.q0_2,
    pageSpacing: Float,
    pageSize: P.k_2,
    pageNestedScrollConnection: P.a_2,
    verticalAlignment: q0.g_2,
    snapPosition: I.p_2,
    pageContent: m0.d_2,
    composer: e0.k_2,
    changed: Int,
    changed1: Int
) {
    val horizontalAlignment = q0.c_2.B
    val c = composer as e0.n_2
    c.V(1125194810)
    var dirty = if ((changed and 6) == 0) changed or (if (c.g(modifier)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.g(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.h(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.g(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (c.g(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (c.h(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (c.g(overscrollEffect)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (c.e(0)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (c.d(pageSpacing)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (c.g(pageSize)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (c.i(pageNestedScrollConnection)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (c.i(null)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (c.g(horizontalAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (c.g(verticalAlignment)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (c.g(snapPosition)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (c.i(pageContent)) 1048576 else 524288)
    }
    // 0x12492493 covers bit 0 and the low two bits of ten slots, and 306783378 is 0x12492492,
    // meaning all ten read 2. dirty1 is tested the same way over seven slots (0x92493 against
    // 599186, which is 0x92492). The body runs only when c.K returns true.
    if (c.K(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
        val stateBits = dirty and 0x70
        val empty = e0.j_2.a
        var pageCountValue = c.H()
        if (stateBits == 32 || pageCountValue == empty) {
            // Both page-count lambdas are rebuilt only when state's slot reads 32.
            pageCountValue = P.f_2(state, 1)
            c.e0(pageCountValue)
        }
        val pageCount = pageCountValue as () -> Int
        val shiftedDirty = dirty shr 3
        val stateDirty = shiftedDirty and 0xe
        val shiftedDirty1 = dirty1 shr 15
        val latestContent = androidx.compose.runtime.d_2.n(pageContent, c)
        // The state slot keeps bits 1-3. pageContent moves from bits 19-21 of dirty1 to 4-6 via
        // shr 15, and the slot built from c.i(null) stays at 7-9.
        val providerDirty = stateDirty or (shiftedDirty1 and 0x70) or (dirty1 and 0x380)
        val latestKey = androidx.compose.runtime.d_2.n(null, c)
        // (slot and 0xe) xor 6 is above 4 only for a slot of 0 or one with bit 8 set, and only
        // then is c.g asked. Any other slot counts as changed exactly when its low bits read 4.
        // Example: slot 2 gives 2 xor 6 = 4, so c.g is not called, and 2 and 6 is not 4, so it is
        // unchanged.
        val providerChanged =
            (((((providerDirty and 0xe) xor 6) > 4) && c.g(state)) || (providerDirty and 6) == 4) or
                c.g(latestContent) or c.g(latestKey) or c.g(pageCount)
        var providerValue = c.H()
        if (providerChanged || providerValue == empty) {
            androidx.compose.runtime.d_2.m()
            val policy = compose.runtime.S_2.d
            val intervalContent = androidx.compose.runtime.d_2.d(policy, H.h_2(latestContent, latestKey, pageCount, 3))
            androidx.compose.runtime.d_2.m()
            val itemProvider = androidx.compose.runtime.d_2.d(policy, B.g_2(6, intervalContent, state))
            providerValue = Gh.i_2(0, itemProvider, compose.runtime.T0_2::class.java, "value", "getValue()Ljava/lang/Object;", 3)
            c.e0(providerValue)
        }
        val itemProviderLambda = providerValue as yj.p_2
        var scopeValue = c.H()
        if (scopeValue == empty) {
            scopeValue = e0.b_2.m(kotlin.coroutines.EmptyCoroutineContext, c)
            c.e0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        var currentCountValue = c.H()
        if (stateBits == 32 || currentCountValue == empty) {
            currentCountValue = P.f_2(state, 0)
            c.e0(currentCountValue)
        }
        val currentPageCount = currentCountValue as () -> Int
        val shiftedDirty9 = dirty shr 9
        val shiftedDirty1Left = dirty1 shl 15
        // This repacks the slots so the measure keys below can find them. Bits 4 to 15 stay put.
        // dirty shr 9 moves the c.e(0) slot from bits 25-27 to 16-18 and pageSpacing from 28-30 to
        // 19-21. dirty1 shl 21 lifts pageSize to 22-24, and dirty1 shl 15 lifts
        // horizontalAlignment to 25-27 and verticalAlignment to 28-30.
        val measureDirty = (dirty and 0xfff0) or (shiftedDirty9 and 0x70000) or (shiftedDirty9 and 0x380000) or
            ((dirty1 shl 21) and 0x1c00000) or (shiftedDirty1Left and 0xe000000) or
            (shiftedDirty1Left and 0x70000000)
        val stateChanged = ((((measureDirty and 0x70) xor 0x30) > 32) && c.g(state)) || (measureDirty and 0x30) == 32
        val policyChanged =
            (((((measureDirty and 0x380) xor 0x180) > 256) && c.g(contentPadding)) ||
                (measureDirty and 0x180) == 256) or
                stateChanged or
                (((((measureDirty and 0x1c00) xor 0xc00) > 2048) && c.h(false)) ||
                    (measureDirty and 0xc00) == 2048) or
                (((((0xe000 and measureDirty) xor 0x6000) > 16384) && c.g(orientation)) ||
                    (measureDirty and 0x6000) == 16384) or
                (((((0xe000000 and measureDirty) xor 0x6000000) > 67108864) && c.g(horizontalAlignment)) ||
                    (measureDirty and 0x6000000) == 67108864) or
                (((((0x70000000 and measureDirty) xor 0x30000000) > 536870912) && c.g(verticalAlignment)) ||
                    (measureDirty and 0x30000000) == 536870912) or
                (((((0x380000 and measureDirty) xor 0x180000) > 1048576) && c.d(pageSpacing)) ||
                    (measureDirty and 0x180000) == 1048576) or
                (((((0x1c00000 and measureDirty) xor 0xc00000) > 8388608) && c.g(pageSize)) ||
                    (measureDirty and 0xc00000) == 8388608) or
                (((((shiftedDirty1 and 0xe) xor 6) > 4) && c.g(snapPosition)) || (shiftedDirty1 and 6) == 4) or
                c.g(currentPageCount)
        val measureChanged =
            (((((measureDirty and 0x70000) xor 0x30000) > 131072) && c.e(0)) ||
                (measureDirty and 0x30000) == 131072) or policyChanged or c.g(coroutineScope)
        var measurePolicy = c.H()
        if (measureChanged || measurePolicy == empty) {
            measurePolicy = P.w_2(
                state, orientation, contentPadding, pageSpacing, pageSize, itemProviderLambda, currentPageCount,
                verticalAlignment, snapPosition, coroutineScope
            )
            c.e0(measurePolicy)
        }
        val measure = measurePolicy as (Any?, Any?) -> Any?
        val vertical = H.o0_2.Vertical
        val isVertical = orientation == vertical
        val semanticsChanged =
            ((((stateDirty xor 6) > 4) && c.g(state)) || (shiftedDirty and 6) == 4) or c.h(isVertical)
        var semanticsValue = c.H()
        if (semanticsChanged || semanticsValue == empty) {
            semanticsValue = N.d_2(state, isVertical, 1)
            c.e0(semanticsValue)
        }
        val semanticState = semanticsValue as N.d_2
        val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
        var flingValue = c.H()
        if (flingChanged || flingValue == empty) {
            flingValue = P.N_2(flingBehavior, state)
            c.e0(flingValue)
        }
        val pagerFling = flingValue as P.N_2
        val bringIntoViewSpec = c.k(H.e_2.a) as H.c_2
        val specChanged = (stateBits == 32) or c.g(bringIntoViewSpec)
        var specValue = c.H()
        if (specChanged || specValue == empty) {
            specValue = P.m_2(state, bringIntoViewSpec)
            c.e0(specValue)
        }
        val pagerSpec = specValue as P.m_2
        val beyondBounds: q0.p_2
        // The beyond-bounds modifier is built only with user scrolling enabled. Otherwise q0.m_2.a
        // takes its place.
        if (userScrollEnabled) {
            c.T(1935359245)
            val beyondDirty = stateDirty or ((dirty shr 21) and 0x70)
            val stateKeyChanged =
                ((((beyondDirty and 0xe) xor 6) > 4) && c.g(state)) || (beyondDirty and 6) == 4
            val beyondChanged =
                (((((beyondDirty and 0x70) xor 0x30) > 32) && c.e(0)) || (beyondDirty and 0x30) == 32) or
                    stateKeyChanged
            var beyondValue = c.H()
            if (beyondChanged || beyondValue == empty) {
                beyondValue = P.l(state)
                c.e0(beyondValue)
            }
            beyondBounds = androidx.compose.foundation.lazy.layout.b_2.c(beyondValue as P.l, state.v, orientation)
            c.p(false)
        } else {
            c.T(1935788068)
            c.p(false)
            beyondBounds = q0.m_2.a
        }
        val semanticsModifier = androidx.compose.foundation.lazy.layout.b_2.d(
            modifier.e(state.y).e(state.w), itemProviderLambda, semanticState, orientation, userScrollEnabled
        )
        val verticalScroll = orientation == vertical
        val base = q0.m_2.a
        val scrollableModifier = androidx.compose.foundation.a_2.e(
            (if (userScrollEnabled) {
                semanticsModifier.e(X0.n_2.a(base, false, N.p_2(verticalScroll, state, coroutineScope)))
            } else {
                semanticsModifier.e(base)
            }).e(beyondBounds),
            state, orientation, userScrollEnabled, pagerFling, state.r, false, overscrollEffect, pagerSpec
        )
        val pointerHandler = F.j_2(state, 3)
        O.F_2.a(
            itemProviderLambda,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                scrollableModifier.e(SuspendPointerInputElement(state, null, pointerHandler, 6)),
                pageNestedScrollConnection, null
            ),
            state.u, measure, c, 0
        )
    } else {
        c.N()
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = P.e_2(
            modifier, state, contentPadding, orientation, flingBehavior, userScrollEnabled, overscrollEffect,
            pageSpacing, pageSize, pageNestedScrollConnection, verticalAlignment, snapPosition, pageContent,
            changed, changed1
        )
    }
}

fun RequestAudioPermission(onGranted: () -> Unit, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(-1904639546)
    val dirty = changed or (if (c.i(onGranted)) 4 else 2)
    if ((dirty and 3) == 2 && c.x()) {
        c.N()
    } else {
        // READ_MEDIA_AUDIO exists from API 33. Older releases use READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_AUDIO"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        val granted = Ua.d_2.a
        c.T(923020361)
        val empty = e0.j_2.a
        c.T(1537041123)
        var resultCallback = c.H()
        if (resultCallback == empty) {
            resultCallback = U8.b_2(4)
            c.e0(resultCallback)
        }
        c.p(false)
        c.T(-1732095526)
        val permissionState: Ua.b_2
        // When this local is true, a fixed state with status granted is used, and no Activity or
        // registry is needed.
        if (c.k(Q0.Q0_2.a) as Boolean) {
            permissionState = Mi.l(permission, granted)
        } else {
            c.T(1424240517)
            val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
            c.T(1134374053)
            val permissionChanged = c.g(permission)
            var stateValue = c.H()
            if (permissionChanged || stateValue == empty) {
                var current: Context? = context
                while (true) {
                    // Unwraps baseContext until an Activity turns up. Reaching a Context that is
                    // not a ContextWrapper throws, since Activity is itself a ContextWrapper.
                    if (current !is ContextWrapper) {
                        throw IllegalStateException("Permissions should be called in the context of an Activity")
                    }
                    if (current is Activity) {
                        stateValue = Ua.a_2(permission, context, current)
                        c.e0(stateValue)
                        break
                    }
                    current = current.baseContext
                }
            }
            val state = stateValue as Ua.a_2
            c.p(false)
            Ai.i_2.f(state, null, c, 0)
            val contract = androidx.fragment.app.d0_2(2)
            c.T(1134386901)
            val callbackChanged = c.g(state) or c.g(resultCallback)
            var onResult = c.H()
            if (callbackChanged || onResult == empty) {
                onResult = R8.b_2(10, state, resultCallback as (Any?) -> Any?)
                c.e0(onResult)
            }
            c.p(false)
            androidx.compose.runtime.d_2.n(contract, c)
            val currentOnResult = androidx.compose.runtime.d_2.n(onResult, c)
            val key = Pb.g_2.C(arrayOf<Any>(), null, f.b_2.b, c, 3072, 6) as String
            // The local wins. Otherwise the context chain is walked for an h.i_2, and running out
            // of wrappers gives null.
            var registryOwner = c.k(f.g_2.a) as h.i_2?
            if (registryOwner == null) {
                c.T(1006590171)
                var owner: Context? = c.k(AndroidCompositionLocals_androidKt.b) as Context
                while (true) {
                    if (owner is ContextWrapper) {
                        if (owner !is h.i_2) {
                            owner = owner.baseContext
                            continue
                        }
                    } else {
                        owner = null
                    }
                    registryOwner = owner as h.i_2?
                    break
                }
            } else {
                c.T(1006589303)
            }
            c.p(false)
            // With no registry owner found either way, this throws.
            if (registryOwner == null) {
                throw IllegalStateException(
                    "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
                )
            }
            val registry = registryOwner.i()
            var holderValue = c.H()
            if (holderValue == empty) {
                holderValue = f.a_2()
                c.e0(holderValue)
            }
            val holder = holderValue as f.a_2
            var launcherValue = c.H()
            if (launcherValue == empty) {
                launcherValue = f.i_2(holder)
                c.e0(launcherValue)
            }
            val launcher = launcherValue as f.i_2
            val registerChanged = c.i(holder) or c.i(registry) or c.g(key) or c.i(contract) or c.g(currentOnResult)
            var register = c.H()
            if (registerChanged || register == empty) {
                register = T.A0_2(holder, registry, key, contract, currentOnResult, 2)
                c.e0(register)
            }
            val registryChanged = c.g(registry)
            val keyChanged = c.g(key) or registryChanged
            val contractChanged = c.g(contract) or keyChanged
            var disposable = c.H()
            // The disposable is rebuilt when the registry, key or contract changes. onResult is
            // not among these keys.
            if (contractChanged || disposable == empty) {
                disposable = compose.runtime.D_2(register as (Any?) -> Any?)
                c.e0(disposable)
            }
            c.T(1134391322)
            val launcherChanged = c.g(state) or c.i(launcher)
            var attach = c.H()
            if (launcherChanged || attach == empty) {
                attach = R8.b_2(11, state, launcher)
                c.e0(attach)
            }
            c.p(false)
            e0.b_2.c(state, launcher, attach as (Any?) -> Any?, c)
            c.p(false)
            permissionState = state
        }
        c.p(false)
        c.p(false)
        val base = q0.m_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.layout.d_2.b(base, 1.0f), 60f, 8f
        )
        val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.B, c, 48)
        val columnKey = c.P
        val columnLocals = c.m()
        val materialized = q0.a_2.c(c, columnModifier)
        val factory = P0.k_2.b
        c.X()
        if (c.O) {
            c.l(factory)
        } else {
            c.h0()
        }
        e0.b_2.r(c, columnPolicy, P0.k_2.f)
        e0.b_2.r(c, columnLocals, P0.k_2.e)
        val setKey = P0.k_2.g
        if (c.O || c.H() != columnKey) {
            A.a_2.v(columnKey, c, columnKey, setKey)
        }
        e0.b_2.r(c, materialized, P0.k_2.d)
        val iconModifier = androidx.compose.foundation.layout.d_2.h(base, 32f)
        b0.t0_2.a(d_2.X(2131231433, 0, c), null, iconModifier, 0L, c, 432, 8)
        a2.b_2.j(12f, c, 6)
        val message = gi.d_2.I(c, 2131886770)
        c.T(340622473)
        c.k(dh.g_2.a)
        c.p(false)
        app.ui.lambda.I2_2.b(message, null, 0L, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, dh.f_2.o, c, 0, 0, 65022)
        a2.b_2.j(6f, c, 6)
        val buttonContext = c.k(AndroidCompositionLocals_androidKt.b) as Context
        val buttonText = gi.d_2.I(c, 2131886509)
        c.T(1606286734)
        val requestChanged = c.g(permissionState) or c.i(buttonContext)
        var onRequest = c.H()
        if (requestChanged || onRequest == empty) {
            onRequest = Bg.b_2(1, permissionState, buttonContext)
            c.e0(onRequest)
        }
        c.p(false)
        a.a_2.c(buttonText, null, 0L, null, onRequest as () -> Unit, null, c, 0, 46)
        c.p(true)
        c.T(-122515237)
        val stateChanged = c.g(permissionState)
        var launch = c.H()
        if (stateChanged || launch == empty) {
            launch = Dg.q_2(permissionState, null)
            c.e0(launch)
        }
        c.p(false)
        e0.b_2.f(c, Unit, launch as suspend CoroutineScope.() -> Unit)
        val isGranted = permissionState.status == granted
        c.T(-122511611)
        // The effect is rebuilt when the state changes or onGranted's slot reads 4.
        val grantedChanged = c.g(permissionState) or ((dirty and 0xe) == 4)
        var grantedEffect = c.H()
        if (grantedChanged || grantedEffect == empty) {
            grantedEffect = Dg.r_2(permissionState, onGranted, null)
            c.e0(grantedEffect)
        }
        c.p(false)
        // It is keyed on isGranted, so it runs again each time the granted status flips.
        e0.b_2.f(c, isGranted, grantedEffect as suspend CoroutineScope.() -> Unit)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Dg.m_2(changed, 0, onGranted)
    }
}

@Composable
fun ItemCountLabel(count: Int) {
    // Only the modifier keeps its default.
    TitledContent(stringResource(2131886145, count), AnnotatedString(stringResource(2131886144)), leading = kg.h_2.b)
}

fun ProvideViewModel(stateHolder: n0.f_2, content: m0.d_2, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(832919318)
    val dirty = (if (c.i(stateHolder)) 4 else 2) or changed or (if (c.i(content)) 32 else 16)
    if ((dirty and 0x13) == 18 && c.x()) {
        c.N()
    } else {
        var initializer = c.H()
        if (initializer == e0.j_2.a) {
            initializer = Sg.g_2(2)
            c.e0(initializer)
        }
        val owner = q2.a_2.a(c)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val modelClass = T3.a_2::class
        val factoryBuilder = Yb.Y(0.toByte(), 27)
        factoryBuilder.p(T3.a_2::class, initializer as (Any?) -> Any?)
        val viewModel = Na.a_2.Y(
            modelClass, owner, factoryBuilder.r(),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else p2.a_2.b, c
        ) as T3.a_2
        // viewModel.c is assigned again on every call where the body runs.
        viewModel.c = M1.w_2(stateHolder)
        // shl 6 moves stateHolder's slot from bits 1-3 to 7-9 and content keeps 4-6. Example:
        // stateHolder slot 4 becomes 256.
        stateHolder.e(viewModel.b, content, c, ((dirty shl 6) and 0x380) or (dirty and 0x70))
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Fg.j0_2(stateHolder, content, changed, 8)
    }
}

fun StoryOverlay(
    contentPadding: L.n0_2,
    currentIndex: Int,
    itemCount: Int,
    progress: Float,
    soundState: Yg.c_2,
    onNextStoryClick: () -> Unit,
    onPreviousStoryClick: () -> Unit,
    onSoundClick: () -> Unit,
    onCloseClick: () -> Unit,
    onPress: () -> Unit,
    onUnpress: () -> Unit,
    content: m0.d_2,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(-729995366)
    var dirty = if ((changed and 6) == 0) (if (c.g(contentPadding)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.e(currentIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.e(itemCount)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.d(progress)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.g(soundState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.i(onNextStoryClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (c.i(onPreviousStoryClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (c.i(onSoundClick)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (c.i(onCloseClick)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (c.i(onPress)) 536870912 else 268435456)
    }
    // 0x30 fills content's slot with both low bits set, so content is never compared. Only
    // onUnpress is checked here.
    val dirty1 = 0x30 or (if (c.i(onUnpress)) 4 else 2)
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && c.x()) {
        c.N()
    } else {
        val base = q0.m_2.a
        val fill = androidx.compose.foundation.layout.d_2.c
        val shifted = dirty shr 12
        // The callbacks are regrouped for the keys below. shr 12 brings onNextStoryClick from bits
        // 16-18 to 4-6 and onPreviousStoryClick from 19-21 to 7-9. shr 18 brings onPress from
        // 28-30 to 10-12. onUnpress moves from bits 1-3 of dirty1 to 13-15. Slot 0 is fixed at 6
        // because fill is a constant.
        val handlerDirty = (shifted and 0x70) or 6 or (shifted and 0x380) or ((dirty shr 18) and 0x1c00) or
            ((dirty1 shl 12) and 0xe000)
        c.T(964722505)
        c.T(365726127)
        val pressChanged =
            ((((handlerDirty and 0x1c00) xor 0xc00) > 2048) && c.g(onPress)) || (handlerDirty and 0xc00) == 2048
        // The constants 200L and 0.25f are folded into the key with the callbacks. The handler is
        // rebuilt only when one of these or onUnpress is reported changed.
        val tapChanged = c.f(200L) or pressChanged or c.d(0.25f) or
            (((((handlerDirty and 0x70) xor 0x30) > 32) && c.g(onNextStoryClick)) ||
                (handlerDirty and 0x30) == 32) or
            (((((handlerDirty and 0x380) xor 0x180) > 256) && c.g(onPreviousStoryClick)) ||
                (handlerDirty and 0x180) == 256)
        val handlerChanged =
            (((((handlerDirty and 0xe000) xor 0x6000) > 16384) && c.g(onUnpress)) ||
                (handlerDirty and 0x6000) == 16384) or tapChanged
        var gestureHandler = c.H()
        if (handlerChanged || gestureHandler == e0.j_2.a) {
            gestureHandler = T.M0_2(onPress, onNextStoryClick, onPreviousStoryClick, onUnpress)
            c.e0(gestureHandler)
        }
        val handler = gestureHandler as PointerInputEventHandler
        c.p(false)
        val gestureModifier = J0.C_2.a(fill, Unit, handler)
        c.p(false)
        val boxPolicy = L.p_2.d(q0.c_2.a, false)
        val boxKey = c.P
        val boxLocals = c.m()
        val boxModifier = q0.a_2.c(c, gestureModifier)
        val factory = P0.k_2.b
        c.X()
        if (c.O) {
            c.l(factory)
        } else {
            c.h0()
        }
        e0.b_2.r(c, boxPolicy, P0.k_2.f)
        e0.b_2.r(c, boxLocals, P0.k_2.e)
        val setKey = P0.k_2.g
        if (c.O || c.H() != boxKey) {
            A.a_2.v(boxKey, c, boxKey, setKey)
        }
        e0.b_2.r(c, boxModifier, P0.k_2.d)
        val controlsModifier = androidx.compose.foundation.layout.d_2.b(
            androidx.compose.foundation.layout.a_2.g(base, contentPadding), 1.0f
        ).e(ZIndexElement())
        val controlsDirty = dirty shr 6
        // dirty and 0xfff0 keeps the currentIndex, itemCount, progress and soundState slots where
        // StoryControlsRow expects them and drops contentPadding. controlsDirty moves onSoundClick
        // from bits 22-24 to 16-18 and onCloseClick from 25-27 to 19-21. The modifier slot is left
        // 0, so it is compared in the callee.
        StoryControlsRow(
            controlsModifier, currentIndex, itemCount, progress, soundState, onSoundClick, onCloseClick, c,
            (dirty and 0xfff0) or (0x70000 and controlsDirty) or (controlsDirty and 0x380000)
        )
        // content is emitted after the controls, inside the same box.
        content.invoke(c, 6)
        c.p(true)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Yg.d_2(
            contentPadding, currentIndex, itemCount, progress, soundState, onNextStoryClick, onPreviousStoryClick,
            onSoundClick, onCloseClick, onPress, onUnpress, content, changed
        )
    }
}

fun StoryControlsRow(
    modifier: q0.p_2,
    currentIndex: Int,
    itemCount: Int,
    progress: Float,
    soundState: Yg.c_2,
    onSoundClick: () -> Unit,
    onCloseClick: () -> Unit,
    composer: e0.k_2,
    changed: Int
) {
    val c = composer as e0.n_2
    c.V(-1087479777)
    var dirty = if ((changed and 6) == 0) (if (c.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.e(currentIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.e(itemCount)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.d(progress)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.g(soundState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.i(onSoundClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (c.i(onCloseClick)) 1048576 else 524288)
    }
    if ((0x92493 and dirty) == 599186 && c.x()) {
        c.N()
    } else {
        val padded = androidx.compose.foundation.layout.a_2.j(modifier, 16f, 0.0f, 2)
        val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, c, 0)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = q0.a_2.c(c, padded)
        val factory = P0.k_2.b
        c.X()
        if (c.O) {
            c.l(factory)
        } else {
            c.h0()
        }
        val setPolicy = P0.k_2.f
        e0.b_2.r(c, columnPolicy, setPolicy)
        val setLocals = P0.k_2.e
        e0.b_2.r(c, columnLocals, setLocals)
        val setKey = P0.k_2.g
        if (c.O || c.H() != columnKey) {
            A.a_2.v(columnKey, c, columnKey, setKey)
        }
        val setModifier = P0.k_2.d
        e0.b_2.r(c, columnModifier, setModifier)
        a2.b_2.j(24f, c, 6)
        sa.n_2.k(progress, 0.0f, currentIndex, itemCount, (dirty shr 3) and 0x3fe, 0L, 0L, c, null)
        a2.b_2.j(10f, c, 6)
        val rowModifier = androidx.compose.foundation.layout.d_2.b(q0.m_2.a, 1.0f)
        val rowPolicy = L.w0_2.a(L.j_2.a, q0.c_2.y, c, 48)
        val rowKey = c.P
        val rowLocals = c.m()
        val materializedRow = q0.a_2.c(c, rowModifier)
        c.X()
        if (c.O) {
            c.l(factory)
        } else {
            c.h0()
        }
        e0.b_2.r(c, rowPolicy, setPolicy)
        e0.b_2.r(c, rowLocals, setLocals)
        if (c.O || c.H() != rowKey) {
            A.a_2.v(rowKey, c, rowKey, setKey)
        }
        e0.b_2.r(c, materializedRow, setModifier)
        // For NONE there is no icon, and the sound button is left out.
        val soundIcon: Number? = when (soundState) {
            Yg.c_2.ON -> 2131231479
            Yg.c_2.OFF -> 2131231478
            Yg.c_2.NONE -> null
        }
        c.T(1800550099)
        if (soundIcon != null) {
            val iconRes = soundIcon.toInt()
            b0.v1_2.e(
                onSoundClick, null, false, null, null, m0.i_2.d(-1490291231, Yg.f_2(iconRes), c), c,
                ((dirty shr 15) and 0xe) or 0x180000, 62
            )
        }
        c.p(false)
        a2.b_2.p(1.0f, c, 54, 0)
        b0.v1_2.e(onCloseClick, null, false, null, null, Yg.b_2.a, c, ((dirty shr 18) and 0xe) or 0x180000, 62)
        c.p(true)
        c.p(true)
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = Yg.e_2(modifier, currentIndex, itemCount, progress, soundState, onSoundClick, onCloseClick, changed)
    }
}

fun MusicSectionContent(zinMusicSectionStateManager: Eg.f0_2, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(900019524)
    if ((((if (c.i(zinMusicSectionStateManager)) 4 else 2) or changed) and 3) == 2 && c.x()) {
        c.N()
    } else {
        val section = zinMusicSectionStateManager.w
        // The section is drawn only while the flag c of its current state is true.
        if ((S5.k_2.p(section.d, c, 0).value as Hg.Y).c) {
            c.T(-954246832)
            val managerChanged = c.i(zinMusicSectionStateManager)
            var onAction = c.H()
            if (managerChanged || onAction == e0.j_2.a) {
                onAction = Eg.r_2(zinMusicSectionStateManager, 1)
                c.e0(onAction)
            }
            c.p(false)
            c5.g_2.x(section, onAction as (Any?) -> Unit, null, null, c, 0, 12)
        }
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = A6.e_2(zinMusicSectionStateManager, changed, 7)
    }
}

fun ThemedContent(content: m0.d_2, composer: e0.k_2, changed: Int) {
    val c = composer as e0.n_2
    c.V(-1794442489)
    val dirty = (if (c.i(content)) 4 else 2) or changed
    if ((dirty and 3) == 2 && c.x()) {
        c.N()
    } else {
        val colorLocal = b0.N_2.a
        val schemeColor = (c.k(app.ui.lambda.G_2.a) as b0.E_2).o
        // content's slot moves from bits 1-3 to 4-6, and 8 is OR'd into the first slot.
        e0.b_2.b(
            arrayOf<e0.g0_2>(colorLocal.a(x0.u_2(schemeColor)), eh.f_2.a.a(eh.e_2(dh.c_2.f, dh.c_2.h))),
            content, c, ((dirty shl 3) and 0x70) or 8
        )
    }
    val scope = c.r()
    if (scope != null) {
        scope.d = dh.a_2(content, changed, 1)
    }
}

fun parseAssetConfig(json: JSONObject?): Ba.e_2? {
    var config: Ba.e_2? = null
    if (json == null) return null
    try {
        // use_case, asset_uri and version_id are required. A missing or mistyped one throws and
        // the whole config comes back null.
        val useCase = json.getString("use_case")
        val assetUri = json.getString("asset_uri")
        // With null as the fallback, an absent rules_uri stays null.
        val rulesUri = json.optString("rules_uri", null)
        val versionId = json.getInt("version_id")
        val parserInstance = Ba.g_2.a
        // thresholds is required as well. Without it, getJSONArray throws and no config is built.
        val jsonArray = json.getJSONArray("thresholds")
        var thresholds: FloatArray?
        if (!La.a_2.b(Ba.g_2::class.java)) {
            try {
                if (!La.a_2.b(parserInstance) && jsonArray != null) {
                    try {
                        val values = FloatArray(jsonArray.length())
                        thresholds = values
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            try {
                                // An entry that toFloat cannot parse throws NumberFormatException,
                                // which the JSONException catch does not take. The Throwable catch
                                // then sets thresholds to null for the whole array, while the
                                // config is still built.
                                values[i] = jsonArray.getString(i).toFloat()
                            } catch (e: JSONException) {
                                // A missing entry keeps 0.
                            }
                        }
                    } catch (e: Throwable) {
                        La.a_2.a(parserInstance, e)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
            } catch (e: Throwable) {
                La.a_2.a(Ba.g_2::class.java, e)
                thresholds = null
            }
        } else {
            thresholds = null
        }
        config = Ba.e_2(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (e: Exception) {
        // A malformed config yields null.
    }
    return config
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> Xc.A_2.awaitFuture(): T {
    try {
        // A finished future is read at once without suspending.
        if (isDone) {
            return r1.g_2.h(this) as T
        }
    } catch (e: ExecutionException) {
        // A failed future rethrows its cause, not the ExecutionException wrapper.
        throw e.cause!!
    }
    return suspendCancellableCoroutine { cancellable ->
        addListener(G4.k_2(this, cancellable, 1), r1.l.INSTANCE)
        cancellable.invokeOnCancellation(V.y_2(this, 18))
    }
}

fun syncAssetCache(masterConfig: Ba.e_2, slaveConfigs: ArrayList<Ba.e_2?>) {
    val useCase = masterConfig.a
    val localDir = Ba.i_2.b()
    val masterVersion = masterConfig.d
    localDir?.listFiles()?.let { files ->
        if (files.isNotEmpty()) {
            val masterFileName = "${useCase}_$masterVersion"
            files.forEach { file ->
                val name = file.name
                // Each file that kotlin.text.v_2.m matches against useCase is deleted unless it
                // also matches masterFileName. Example: use case "x" at version 3 keeps "x_3".
                if (kotlin.text.v_2.m(name, useCase, false) && !kotlin.text.v_2.m(name, masterFileName, false)) {
                    file.delete()
                }
            }
        }
    }
    val masterFileName = "${masterConfig.a}_${masterConfig.d}"
    val onReady = B6.h_2(slaveConfigs, 9)
    val assetUri = masterConfig.b
    val modelFile = File(Ba.i_2.b(), masterFileName)
    // Downloads only when an asset URI exists and the versioned file is absent. onReady is then
    // handed to the download and this returns.
    if (assetUri != null && !modelFile.exists()) {
        Aa.l(assetUri, modelFile, onReady).execute()
        return
    }
    // With no asset URI, onReady gets the file whether or not it exists.
    onReady.c(modelFile)
}

fun buildMediaItem(
    representation: N2.m_2,
    baseUrl: String,
    rangedUri: N2.j_2,
    flags: Int
): F2.k_2 {
    val headers = Tc.r0_2.i
    val uri = C2.b_2.G(baseUrl, rangedUri.c)
    val cacheKey = representation.a()
    // Without a cache key, the key comes from the first base URL in representation.b, so it does
    // not depend on which baseUrl was passed. representation.b must then be non-empty.
    val key = cacheKey ?: C2.b_2.G((representation.b[0] as N2.b_2).a, rangedUri.c).toString()
    C2.b_2.n(uri, "The uri must be set.")
    return F2.k_2(uri, 0L, 1, null, headers, rangedUri.a, rangedUri.b, key, flags)
}
