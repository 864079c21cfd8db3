/*
 * Dispatches on kind to one of many small two-operand operations: building an AppRateResponse,
 * comparing sound-effect ids, adding a context element, stepping a list index, joining lists,
 * picking an id and group from view models, or passing a and a lambda to restart. Each branch
 * casts a and b to the types it needs, so a kind paired with operands of other types throws
 * ClassCastException. p1 is not read by any branch.
 */
package app.apprate
import app.cast4.CastPlayerControls
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.ObservableExtensions
import app.onboarding.drawOnboardingImage
import app.search4.AppUtils
import app.search4.ComposeUtils
import app.support.UiUtils
import app.video.section.ItemGroup
import app.video.section.VideoItemViewModel
import app.video.section.VideoSectionItemViewModel
import com.qualarel.zumba.api.model.FeedbackResponse
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.api.model.MusicCategory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import media.PlayerMediaMapper
import params.ParamItem
import player.Player

// Cases of PlaybackCombiner that no caller selects, moved verbatim.
private fun PlaybackCombiner.uncalledCases27(p1: Any?): Any? = when (kind) {
            // Uses b as the Boolean flag and a as the FeedbackResponse, in the reverse of the
            // operand order, for the constructor call.
            0 -> { val response = a as FeedbackResponse; val won = b as Boolean; AppRateResponse(won, response) }
            1 -> restart(a) { AppUtils.headerText() }
            2 -> restart(a) { AppUtils.noResultsMessage() }
            // Kinds 3 and 4 run the same check: two options count as equal when their
            // soundEffectId values match, whatever their other fields.
            4 -> { val m = a as PlaylistSongOption; val n = b as PlaylistSongOption; m.soundEffectId == n.soundEffectId }
            3 -> { val x = a as PlaylistSongOption; val y = b as PlaylistSongOption; x.soundEffectId == y.soundEffectId }
            5 -> restart(a) { ObservableExtensions.content() }
            // Kinds 6 to 8 only check that both operands are ParamItem, throwing
            // ClassCastException otherwise, and then treat any such pair as equal.
            6 -> { a as ParamItem; b as ParamItem; true }
            7 -> { a as ParamItem; b as ParamItem; true }
            8 -> { a as ParamItem; b as ParamItem; true }
            // CoroutineContext plus replaces an element of a that has the same key as b.
            12 -> { a as CoroutineContext; b as CoroutineContext.Element; a + b }
            // Next index, wrapping around to the start of the list
            13 -> { a as Int; b as List<*>; (a + 1).mod(b.size) }
            // A null player, or any player that is not CastPlayerControls, yields false even when
            // a is true.
            14 -> { a as Boolean; b as Player?; a && b is CastPlayerControls }
            18 -> { a as Boolean; b as Boolean; a && b }
            20 -> { a as List<*>; b as List<*>; a + b }
            21 -> {
                a as Unit?
                b as List<*>
                // Only the first item of each kind is used, and a section item wins over a video
                // item; with neither, the id is null and the group is ItemGroup.NONE.
                val sectionItem = b.filterIsInstance<VideoSectionItemViewModel>().firstOrNull()
                val videoItem = b.filterIsInstance<VideoItemViewModel>().firstOrNull()
                when {
                    sectionItem != null -> sectionItem.id to sectionItem.section
                    videoItem != null -> videoItem.id to ItemGroup.NONE
                    else -> null to ItemGroup.NONE
                }
            }
            22 -> restart(a) { ComposeUtils.Spacer() }
            23 -> a == b
            // A category whose music list is null counts as 0 songs.
            24 -> { a as Float; b as MusicCategory; Pair(a, b.music?.size ?: 0) }
            25 -> restart(a) { PlayerMediaMapper.mediaContent() }
            26 -> restart(a) { PlayerMediaMapper.mediaPlaceholder() }
            27 -> restart(a) { UiUtils.SectionHeader() }
            28 -> restart(a) { drawOnboardingImage() }
            else -> { a as Int; b as CoroutineContext.Element?; a + 1 }
}
