/*
 * Holds reusable function values: a back-stack option, integer negation, type tests and casts on
 * BreakTimeOption, window-insets listeners and single-property getters for music items and tracks.
 */
package app.metronome

import androidx.navigation.PopUpToBuilder
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.interfaces.MusicItem
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.ui.bind.ViewHelpers
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

/**
 * With inclusive set, popUpTo also removes the named destination itself from the back stack.
 */
val popUpToInclusive: PopUpToBuilder.() -> Unit = { inclusive = true }

val negate: (Int) -> Int = { -it }

val isBreakTimeValue: (BreakTimeOption<*>) -> Boolean = { it is BreakTimeValue<*> }
/**
 * This is an unchecked cast that throws ClassCastException for a BreakTimeValue, so test with
 * isNoDeviceOption first.
 */
val toNoDeviceOption: (BreakTimeOption<*>) -> NoDeviceOption = { it as NoDeviceOption }
/**
 * The when has no else branch, so the compiler requires these two cases to cover every
 * BreakTimeOption; a NoDeviceOption yields an empty string instead of null.
 */
val toValueOrEmpty: (BreakTimeOption<*>) -> Any? = {
    when (it) {
        is NoDeviceOption -> ""
        is BreakTimeValue<*> -> it.value
    }
}

/**
 * This throws ClassCastException for a NoDeviceOption, so check isBreakTimeValue first.
 */
val breakTimeValueOf: (BreakTimeOption<*>) -> Any? =
    { (it as BreakTimeValue<*>).value }

val isNoDeviceOption: (BreakTimeOption<*>) -> Boolean = { it is NoDeviceOption }

/**
 * The top listener applies insets as padding, while the two below apply them as margins.
 */
val applyTopInsets: InsetsBuilder.() -> Unit = {
    ViewHelpers.setListener(this) { InsetsTypeBuilder.padding(it, 111) }
}

val applyBottomInsets: InsetsBuilder.() -> Unit = {
    ViewHelpers.setListener(this) { InsetsTypeBuilder.applyMargin(it, 125) }
}

val applyOtherInsets: InsetsBuilder.() -> Unit = {
    ViewHelpers.setListener(this) { InsetsTypeBuilder.applyMargin(it, 119) }
}

val mediaIdOf: (MusicItem) -> String = { it.mediaId }
/**
 * The keys are ids converted to strings; if two effects share an id, associateBy keeps the later
 * one.
 */
val effectsById: (List<ApiSoundEffect>) -> Map<String, ApiSoundEffect> = {
    it.associateBy { it.id.toString() }
}
val toAddToFavorites: (MusicItem) -> AddToFavorites = { item ->
    AddToFavorites.fromMusicItem(item)
}
val isSpicy: (MusicItem) -> Boolean = { it.isSpicy }
val isPreRelease: (MusicItem) -> Boolean = { it.isPreRelease }
val isZumbaExclusive: (MusicItem) -> Boolean = { it.isZumbaExclusive }
val titleOf: (PlaylistContainerMeta) -> String = { it.title }
val hasRelatedVideo: (MusicItem) -> Boolean = { it.hasRelatedVideo() }
val trimmedDurationMs: (AudioTrack) -> Long = { it.trimmedDurationMs }
