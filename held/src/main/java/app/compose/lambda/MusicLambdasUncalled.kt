/*
 * Runs one of several small per-kind bodies chosen by an integer, reading its input from the first
 * captured value and ignoring the rest. Each branch casts that input to the type it expects and
 * returns a value: Unit for pure side effects, and null for unknown kinds. The branches draw a
 * gradient background, build 700 ms fade transitions, pull fields from navigation entries, pairs
 * and entities, and build single-field PlaylistQuery objects from a Long.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import app.colors.HighlightColor
import app.music.MusicEntity
import app.playlist.PlaylistQuery

// Branches of MusicLambdas that no caller builds (kinds created: 28,else), moved verbatim.
private fun MusicLambdasUncalledBranches(kind: Int, vararg captured: Any?): Any? {
    // getOrNull yields null when nothing was captured, so any branch that casts to a non-null type
    // then fails on the cast.
    val param = captured.getOrNull(0)
    return when (kind) {
        0 -> {
            val scope = param as DrawScope
            // scale without a pivot scales about the canvas center, so the rectangle covers 25%
            // beyond the bounds.
            scope.scale(1.25f) {
                drawRect(k9.f_2.m(listOf(Color.b, Color(0xFF751B2F))))
            }
            // Worked example for a 100 by 200 canvas: radius 150, left 20, halfRadius 75, top 50 +
            // 75 = 125, giving a center of (-55, 125), left of the visible area.
            val radius = scope.size.width * 1.5f
            val left = scope.size.width * 0.2f
            val halfRadius = radius / 2
            val top = scope.size.height * 0.25f + halfRadius
            val center = Offset(left - halfRadius, top)
            // The gradient and the circle share the same radius, so the gradient spans the whole
            // circle.
            scope.drawCircle(
                brush = Brush.radialGradient(listOf(HighlightColor, Color.g), center = center, radius = radius),
                radius = radius,
                center = center,
            )
            Unit
        }
        1 -> {
            // Only the type is checked; no semantics property is set.
            param as SemanticsPropertyReceiver
            Unit
        }
        2 -> T3.a_2((param as CreationExtras).createSavedStateHandle())
        3 -> fadeIn(tween(700))
        4 -> {
            // The cast fails if the target entry's destination is not a Compose destination.
            val destination = ((param as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry)
                .destination as ComposeNavigator.Destination
            for (node in destination.hierarchy) {
                when (node) {
                    is ComposeNavigator.Destination -> Unit
                    is T3.f_2 -> Unit
                }
            }
            null
        }
        5 -> fadeOut(tween(700))
        6 -> (param as NavBackStackEntry).id
        7 -> {
            // Destructuring takes only the pair's first component.
            val (text) = param as Pair<String, *>
            text
        }
        8 -> {
            val (_, flag) = param as Pair<*, Boolean>
            flag
        }
        9 -> {
            (param as d9.a_2).a(MusicLambdas(15))
            Unit
        }
        10 -> {
            d7.b_2.b(param as vi.c_2, MusicLambdas(14))
            Unit
        }
        11 -> {
            d7.b_2.b(param as vi.c_2, MusicLambdas(13))
            Unit
        }
        12 -> {
            d7.b_2.b(param as vi.c_2, MusicLambdas(16))
            Unit
        }
        13 -> {
            vi.b_2.c(param as vi.b_2, 125)
            Unit
        }
        14 -> {
            vi.b_2.c(param as vi.b_2, 111)
            Unit
        }
        15 -> {
            param as d9.a_2
            2131362051
        }
        16 -> {
            vi.b_2.c(param as vi.b_2, 125)
            Unit
        }
        17 -> (param as T7.a_2).a.name
        // True only below 15; 15 itself and NaN give false.
        18 -> (param as Float) < 15.0f
        19 -> {
            val layer = param as GraphicsLayerScope
            // Moves the layer up by half its height, so a height of 80 gives a translation of -40.
            layer.translationY = -layer.size.height / 2
            Unit
        }
        // Only the second field is set; the other query fields keep their defaults.
        20 -> PlaylistQuery(second = param as Long)
        21 -> (param as Long).toString()
        22 -> PlaylistQuery(first = (param as c5.f_2).a() as Long?)
        23 -> (param as MusicEntity).musicId
        // A null message yields the quoted text "null".
        24 -> "\"${(param as Throwable).message}\""
        25 -> PlaylistQuery(third = param as Long)
        26 -> PlaylistQuery(second = param as Long)
        else -> null
    }
    return null
}
