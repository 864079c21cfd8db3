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

// Bits 2 and 4 of [defaults] replace the matching string with null.
fun sendWithOptionalFields(target: app.analytics2.AnalyticsTracker, event: app.playlist2.PlaylistAnalyticsEvent, first: String?, second: String?, defaults: Int) {
    target.trackPlaylistAction(event, if ((defaults and 2) != 0) null else first, if ((defaults and 4) != 0) null else second)
}

@Throws(JSONException::class)
fun JSONObject?.mapJsonObjectEntries(block: (JSONObject, String) -> Any?): List<Any?> {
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
fun ErrorText(error: app.error.ErrorWrapper) {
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

