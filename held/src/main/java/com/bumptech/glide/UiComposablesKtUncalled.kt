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

fun <T : Any, U : Any> Observable<T>.pairWithLatest(other: Observable<U>): Observable<Pair<T, U>> {
    return withLatestFrom(other) { first, second -> Pair(first, second) }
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

@Composable
fun ItemCountLabel(count: Int) {
    // Only the modifier keeps its default.
    TitledContent(stringResource(2131886145, count), AnnotatedString(stringResource(2131886144)), leading = kg.h_2.b)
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
fun ErrorText(error: app.error.ErrorWrapper) {
    // The modifier and leading content keep their defaults.
    TitledContent(stringResource(2131886138), AnnotatedString(ah.a_2.c.l(error)))
}
