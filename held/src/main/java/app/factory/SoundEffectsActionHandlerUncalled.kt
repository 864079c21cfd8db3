/*
 * Groups branches of SoundEffectsActionHandler's id switch that combine the handler's stored
 * target with an incoming value. Most branches are reducers. They cast the value to a screen or
 * filter state and return a copy updated from the target, such as a filter count, a changed filter
 * group or a user name. The rest perform side effects and then return either the value unchanged
 * or Unit. Those effects include analytics events, toasts and snackbars, re-enabling buttons,
 * finishing activities, resuming a continuation and emitting to a flow. Ids without a branch
 * return null.
 */
package app.factory
import errors.ApiError
import library.LibraryViewModel
import app.playlist3.PlaylistDetailsViewModel
import ui.ToggleState
import io.reactivex.rxjava3.core.Scheduler
import app.coroutine2.SetSingleSelection
import app.coroutine2.RhythmsState
import app.coroutine2.QueryChanged
import app.playback.PlaybackStates
import app.filters.Filters
import dialogs.PendingAction
import app.galvinix.GalviNixSectionState

import app.addbreak.AddBreakDialogFragment
import app.dispatch3.AddToPlaylistViewModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import android.view.View
import androidx.core.content.ContextCompat
import app.challenges.cache.ChallengeRepository
import collectionutils.SetUtils
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import app.ui.touch.Snackbar
import app.ui.binding.DialogCreatePlaylistBinding
import eventparams.EventParams
import app.featured.FeaturedViewBinder
import app.filters.BpmSelected
import app.filters.CategorySelected
import app.filters.MusicSourceSelected
import app.filters.SearchFiltersState
import app.filters.SetUpDefaultFilters
import app.filters.SortSelected
import app.filters.SpecialitySelected
import models.ChallengeResponse
import search.MusicFiltersApplied
import search.VideoFiltersApplied
import app.account.SettingsState
import app.soundeffect2.SoundEffectOption
import app.rewind.ui.RewindUiUtils
import search.VideoSearchTabState
import app.search.ZinMusicSectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Cases of SoundEffectsActionHandler that no caller selects, moved verbatim.
private fun SoundEffectsActionHandler.uncalledCases(value: Any?): Any? = when (id) {
        1 -> {
            val state = value as GalviNixSectionState
            val filters = target as Filters?
            state.copy(filtersCount = filters?.selectedCount() ?: 0)
        }
        3 -> {
            val tracker = (target as AddToPlaylistViewModel).analyticsTracker
            tracker.logEvent(AnalyticsEvent.PLAYLIST, "add_song_to_new_playlist")
            value
        }
        4 -> {
            val state = value as ZinMusicSectionState
            val filters = (target as MusicFiltersApplied).filters
            state.copy(filtersCount = filters?.selectedCount() ?: 0)
        }
        5 -> {
            val fragment = target as AddBreakDialogFragment
            val context = fragment.context
            // Fragment.context is null once the fragment is detached. In that case the toast is
            // skipped, but the buttons are still re-enabled.
            if (context != null) {
                RewindUiUtils.showToast(context, 2131886943)
            }
            val binding = fragment.binding
            binding.addButton.isEnabled = true
            binding.cancelButton.isEnabled = true
            Unit
        }
        6 -> {
            val activity = target as SoundEffectActivity
            RewindUiUtils.showToast(activity, 2131886945)
            activity.finish()
            Unit
        }
        7 -> {
            val soundEffect = (value as SoundEffectOption).soundEffect
            val tracker = (target as com.google.crypto.tink.internal.u_2).c as AnalyticsTracker
            // With a sound effect present, the event is sound_effect_add with its id under
            // effect_name; without one it is sound_effects_edit. The value passes through
            // unchanged either way.
            if (soundEffect != null) {
                val effectId = soundEffect.id.toString()
                tracker.logEvent(
                    AnalyticsEvent.SOUND_EFFECT,
                    "sound_effect_add",
                    EventParams.param(effectId, "effect_name")
                )
            } else {
                tracker.logEvent(AnalyticsEvent.SOUND_EFFECT, "sound_effects_edit")
            }
            value
        }
        8 -> {
            val state = value as VideoSearchTabState
            val filters = (target as VideoFiltersApplied).filters
            state.copy(filtersCount = filters?.selectedCount() ?: 0)
        }
        9 -> {
            val state = value as SearchFiltersState
            val specialities = state.filters.specialities
            // Cases 9 to 11 rebuild only the touched filter group through nested copy calls and
            // leave the other groups and state fields as they were. Cases 12 and 14 replace a
            // single selection instead of calling SetUtils.toggle.
            val updated = specialities.copy(
                selected = SetUtils.toggle(specialities.selected, (target as SpecialitySelected).speciality)
            )
            state.copy(filters = state.filters.copy(specialities = updated))
        }
        10 -> {
            val state = value as SearchFiltersState
            val bpm = state.filters.bpm
            val updated = bpm.copy(
                selected = SetUtils.toggle(bpm.selected, (target as BpmSelected).bpm)
            )
            state.copy(filters = state.filters.copy(bpm = updated))
        }
        11 -> {
            val state = value as SearchFiltersState
            val categories = state.filters.categories
            val updated = categories.copy(
                selected = SetUtils.toggle(categories.selected, (target as CategorySelected).category)
            )
            state.copy(filters = state.filters.copy(categories = updated))
        }
        12 -> {
            val state = value as SearchFiltersState
            val updated = state.filters.musicSource.copy(
                selected = (target as MusicSourceSelected).musicSource
            )
            state.copy(filters = state.filters.copy(musicSource = updated))
        }
        13 -> {
            val state = value as SearchFiltersState
            // Replaces the entire filter set with the one the event carries, so earlier selections
            // are discarded.
            state.copy(filters = (target as SetUpDefaultFilters).filters)
        }
        14 -> {
            val state = value as SearchFiltersState
            val updated = state.filters.sort.copy(selected = (target as SortSelected).sort)
            state.copy(filters = state.filters.copy(sort = updated))
        }
        16 -> {
            (target as FeaturedViewBinder).pageIndicator.visibility = View.INVISIBLE
            Unit
        }
        20 -> {
            (target as Continuation<Unit>).resume(Unit)
            Unit
        }
        22 -> {
            val state = value as SettingsState
            val user = target as UserResponse
            // For example, a first name A and last name B give userName "A B".
            state.copy(userName = "${user.firstName} ${user.lastName}")
        }
        24 -> {
            val rootView = (target as DialogCreatePlaylistBinding).createDialogRootView
            val color = ContextCompat.getColor(rootView.context, 2131100409)
            val text = rootView.context.getText(2131886366)
            val snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG)
                .setBackgroundTint(color)
            // The same color is applied both as the snackbar tint and as its view background.
            snackbar.view.setBackgroundColor(color)
            snackbar.show()
            Unit
        }
        26 -> {
            val result = value as ChallengeResponse
            // loaded is set only after validate returns, so if validate throws, the flag stays
            // unchanged.
            ModelExtensions.validate(result)
            (target as ChallengeRepository).loaded = true
            value
        }
        27 -> {
            (target as ResponseNotifier).responses.emit(Unit)
            value
        }
        28 -> {
            (target as PlaylistVolumeActivity).finish()
            Unit
        }
    else -> null
}

// More cases of SoundEffectsActionHandler that no caller selects (callers use 0, 17, 21, 25), moved verbatim.
private fun SoundEffectsActionHandler.uncalledCases2(value: Any?): Any? = when (id) {
        2 -> {
            val state = value as GalviNixSectionState
            // A null target clears any pending action in the copied state.
            state.copy(pendingAction = target as PendingAction?)
        }
        15 -> {
            val enabled = value as Boolean
            val toggleState = target as ToggleState?
            if (toggleState != null) {
                toggleState.enabled = enabled
            }
            Unit
        }
        18 -> {
            val state = value as RhythmsState
            target as SetSingleSelection
            // The target is only type-checked, and the state comes back as an unchanged copy.
            state.copy()
        }
        19 -> {
            val state = value as RhythmsState
            val event = target as QueryChanged
            // Matching ignores case, so the query "sal" keeps a rhythm named "Salsa". The full
            // rhythms list is kept, so a later query filters from all rhythms again.
            val filtered = state.rhythms.filter {
                it.rhythm.name.contains(event.query, ignoreCase = true)
            }
            state.copy(query = event.query, filteredRhythms = filtered)
        }
        // Ignores the value and builds playback states from fixed true and false flags and the
        // target scheduler.
        23 -> PlaybackStates.of(true, false, target as Scheduler)
    else -> null
}

// Constructor that no caller uses, moved verbatim.
private class SoundEffectsActionHandlerUncalledConstructor(private val target: Any?, private val id: Int) {
    /**
     * Fixes id 15 with a null target, which case 15 treats as having no ToggleState to update.
     */
    constructor() : this(null, 15)

}

// Cases 17 and 21 as first written (ApiError handlers of view models); no caller selects 17, and
// MusicPlayerBase selects 21 on its repeat-mode stream. Moved verbatim.
private fun SoundEffectsActionHandler.uncalledErrorCases(value: Any?): Any? = when (id) {
        17 -> {
            val error = value as ApiError
            val viewModel = target as PlaylistDetailsViewModel
            // Both cases pass the error to the view model's own handler with its error view, then
            // return the error unchanged.
            viewModel.errorHandler.handle(error, viewModel.errorView)
            value
        }
        21 -> {
            val error = value as ApiError
            val viewModel = target as LibraryViewModel
            viewModel.errorHandler.handle(error, viewModel.errorView)
            value
        }
    else -> null
}
