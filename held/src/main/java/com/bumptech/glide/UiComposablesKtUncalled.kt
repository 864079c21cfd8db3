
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

fun currentResources(composer: e0.k_2): Resources {
    val c = composer as e0.n_2
    c.k(AndroidCompositionLocals_androidKt.a)
    return (c.k(AndroidCompositionLocals_androidKt.b) as Context).resources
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

