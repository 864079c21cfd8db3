package app.compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.WrappedContentLambda
import app.ui.main.MainScreenContent
import app.ui.lambda.o1_2
import d0.D_2

/**
 * Composable content whose kind chooses the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val kind: Int,
) {
    /**
     * A content-only instance gets kind 3, the layout with the animated child.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda) : this(content, 3)

    @Composable
    operator fun invoke() {
        val body = content as @Composable () -> Unit
        when (kind) {
            0 -> H0.c_2.a(null, body)
            2 -> Column {
                // This is the only kind that calls content with the column scope.
                (content as @Composable ColumnScope.() -> Unit)(this)
            }
            3 -> Row(
                Modifier.sizeIn(minWidth = b0.o0_2.d).padding(start = b0.o0_2.a, end = b0.o0_2.c),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                (MainScreenContent.cachedLambda as @Composable () -> Unit)()
                val ell = o1_2.a(D_2.DefaultEffects)
                // The child content is built with kind 7, so its body is the shared 4..7 branch,
                // not this one.
                androidx.compose.animation.AnimatedVisibility(
                    true,
                    Modifier,
                    A.a0_2.d(ell, 2).a(A.a0_2.a(o1_2.a(D_2.FastSpatial), 12)),
                    A.a0_2.e(o1_2.a(D_2.FastEffects), 2).a(A.a0_2.h(o1_2.a(D_2.DefaultSpatial), 12)),
                ) { WrappedContentLambda(content, 7)(this) }
            }
            // Four kinds share one body and differ only in the instance's content.
            4, 5, 6, 7 -> Box { body() }
            8 -> com.bumptech.glide.ThemedContent(content)
            // Kind 1 and any unlisted kind, negative ones included, call content directly.
            else -> body()
        }
    }
}
