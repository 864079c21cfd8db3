/*
 * Maps one value to another by the kind fixed at construction. Some kinds test a Category or a
 * Pair, some unwrap a media item, and some configure a builder, navigation options or a drawing
 * scope and return Unit. Every kind not listed turns a BreakTimeOption into an observable. The
 * configuring kinds pass new CategoryFunctions instances of kinds 17 to 20 and 24 as nested
 * blocks. Each branch casts value to the type it expects, so any other input throws.
 */
package app.category

// The kinds of CategoryFunctions that no caller builds (live callers use 3, 4, 5, 6, 9, 10 and 11), moved here
// verbatim. This file stays out of the build.

import app.analytics2.AnalyticsTracker
import app.analytics.Settings
import app.animation.EnterTransitions
import app.audio.playback.TrackWithUri
import app.drawing.ColorValue
import app.drawing.DrawingHelpers
import app.drawing.DrawingScope
import app.drawing.RadialGradientBrush
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsBuilder as InsetsHelpers
import app.ui.insets.InsetsTypeBuilder
import app.media.PlaybackItemHolder
import app.media2.ItemEvent
import app.navigation.NavigationOptions
import app.navigation.PopUpOptions
import app.onboarding.OnboardingDestination
import app.rx.ConstantObservable
import app.rx.EmptyObservable
import app.theme.Palette
import app.transition.TargetsBuilder
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.MusicCategory
import com.meldetor.shared.api.model.Video

class CategoryFunctionsUncalled(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as Category).hasChildCategories()
            1 -> !(value as Category).hasChildCategories()
            // Returns false whatever value is.
            2 -> false
            // True only when the pair's first element is a non-null Video; a first element of
            // another type throws on the cast.
            7 -> (value as Pair<*, *>).first as Video? != null
            8 -> {
                (value as AnalyticsTracker).track(Settings.instance)
                Unit
            }
            12 -> value
            13 -> {
                (value as TargetsBuilder).withId(CategoryFunctions(20))
                Unit
            }
            14 -> {
                // Kinds 14, 15 and 16 differ only in the nested kind they pass: 18, 17 and 19.
                InsetsHelpers.type(value as InsetsBuilder, CategoryFunctions(18))
                Unit
            }
            15 -> {
                InsetsHelpers.type(value as InsetsBuilder, CategoryFunctions(17))
                Unit
            }
            16 -> {
                InsetsHelpers.type(value as InsetsBuilder, CategoryFunctions(19))
                Unit
            }
            17 -> {
                InsetsTypeBuilder.applyPadding(value as InsetsTypeBuilder, 125)
                Unit
            }
            18 -> {
                InsetsTypeBuilder.applyPadding(value as InsetsTypeBuilder, 111)
                Unit
            }
            19 -> {
                InsetsTypeBuilder.applyPadding(value as InsetsTypeBuilder, 125)
                Unit
            }
            20 -> 2131362331
            21 -> {
                // A null music list becomes an empty list, so this kind never returns null.
                val music = (value as MusicCategory).music
                music ?: emptyList()
            }
            22 -> EnterTransitions.fadeIn(null, 3)
            23 -> {
                (value as NavigationOptions).popUpTo(CategoryFunctions(24), OnboardingDestination)
                Unit
            }
            24 -> {
                (value as PopUpOptions).inclusive = true
                Unit
            }
            25 -> {
                val drawScope = value as DrawingScope
                // size() packs two floats into a Long, with the width in the high 32 bits and the
                // height in the low 32. The radius is the width but at least 1.0f, e.g. width 0.5
                // gives 1.0 and width 200 gives 200.
                val width = Float.fromBits((drawScope.size() shr 32).toInt())
                var radius = 1.0f
                if (!(width < 1.0f)) {
                    radius = width
                }
                // Gradient centre sits a quarter of the size left of and below the top-left corner
                val centerX = Float.fromBits((drawScope.size() shr 32).toInt()) * -0.25f
                val centerY = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) * 0.25f
                // Packs the centre in the same high/low layout; e.g. a 200 by 100 size gives
                // centre (-50, 25).
                val center = (centerX.toRawBits().toLong() shl 32) or (0xffffffffL and centerY.toRawBits().toLong())
                val colors = listOf(ColorValue(Palette.gradientStart), ColorValue(ColorValue.transparent))
                DrawingHelpers.drawCircle(drawScope, RadialGradientBrush(colors, center, radius), radius, center, 120)
                Unit
            }
            26 -> (value as AudioTrack).mediaItem
            27 -> (value as PlaybackItemHolder).getItem()
            28 -> value as PlayerMedia
            else -> {
                // Reached by every kind not listed above, including negatives and anything over
                // 28. NoDeviceOption gives an empty observable, BreakTimeValue gives a constant
                // one holding its value as PlayerMedia, and any other subtype throws
                // NoWhenBranchMatchedException.
                val option = value as BreakTimeOption<*>
                if (option is NoDeviceOption) {
                    EmptyObservable.instance()
                } else if (option is BreakTimeValue<*>) {
                    ConstantObservable(option.value as PlayerMedia)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
