/*
 * Adapts an OkHttp callback to a coroutine continuation, and runs dispatch cases keyed by the
 * dispatcher's integer id. The callback class resumes the continuation held in argument with the
 * response, or with the IOException unless the call was cancelled. Both extension functions switch
 * on id and cast target, argument and the incoming value to the types each case expects. They
 * return a new immutable state copy, the unchanged value, Unit or a Pair. The first returns null
 * for ids it does not cover, while the second sends every id other than 3, 4 and 5 to the
 * rewind-state branch, and a cast throws ClassCastException when the objects do not match their
 * id.
 */
package app.dispatch3
import app.collections.ListUtils
import app.facets.FacetOptionsLoaded
import app.facets.FacetsState
import app.facets.FacetsViewModel
import app.facets.SelectionChanged
import app.facets.SelectionRestored
import app.filters.FacetItem
import app.rewind.RewindUiState
import com.meldetor.appcompose.api.model.Rewind

import android.widget.Toast
import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import app.binding.SearchViewBinding
import app.canvas.RecordingScope
import app.categorymedia.CategoryMediaSource
import app.common.AppLog
import app.coroutines.ContinuationFacade
import app.filters.CategorySection
import app.filters.FacetsLoaded
import app.filters.FiltersState
import app.filters.FiltersViewModel
import app.filters.OptionsSection
import app.filters.RangeSection
import app.filters.SortSection
import app.filters.SpecialtySection
import app.filters.ToggleSectionEvent
import app.filters.TypeSection
import app.graphics.DrawingUtils
import app.login.InvalidUser
import app.login.LoginCancelled
import app.login.LoginFailure
import login2.LoginResult
import login2.LoginSuccess
import app.login.LoginViewModel
import app.maybe.Empty
import app.maybe.Maybe
import app.maybe.Value
import app.mediarequest.MediaRequest
import app.network.NetworkInfo
import com.qualarel.zumba.utils.NetworkStatusManager
import app.analytics2.AnalyticsEvent
import app.playlistmedia.PlaylistMediaSource
import app.search7.SearchScreen
import app.sections.SectionHeader
import app.signin.LoginMethod
import com.meldetor.shared.interfaces.MusicItem
import okhttp3.Call
import okhttp3.Response
import ui.DrawCommand
import ui.StyledLayer
import java.io.IOException
import okhttp3.Callback

// Members of CallbackDispatcher that no caller uses, moved verbatim.
private class CallbackDispatcherUncalledMembers(val argument: Any?) : Callback {
    /**
     * Wraps the response in a successful Result so the suspended caller gets it back at its await
     * point; this method hands the response over and does not close it.
     */
    override fun onResponse(call: Call, response: Response) {
        (argument as ContinuationFacade<Response>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures of cancelled calls are dropped, so this path never resumes the continuation of
        // a cancelled call; only other failures resume it, with the exception.
        if (!call.isCanceled()) {
            (argument as ContinuationFacade<Response>).resumeWith(Result.failure(e))
        }
    }

}

// Cases of CallbackDispatcher.invoke that no caller selects, moved verbatim.
private fun CallbackDispatcher.uncalledCases(value: Any?): Any? = when (id) {
            // Case 0 logs the add-to-playlist event with the item's name, shows a short toast from
            // a string resource and finishes the hosting activity; it ignores the value and
            // returns Unit.
            0 -> {
                val fragment = target as AddToPlaylistFragment
                fragment.analytics.trackMusicEvent(AnalyticsEvent.ADD_TO_PLAYLIST, (argument as MusicItem).name)
                Toast.makeText(fragment.requireContext(), 2131886114, Toast.LENGTH_SHORT).show()
                // Finishing comes last, so the event and the toast run while the fragment is still
                // attached; requireContext and requireActivity throw IllegalStateException once it
                // is detached.
                fragment.requireActivity().finish()
                Unit
            }

            // Case 1 flips the expanded flag of the one section the event names and returns a new
            // FiltersState. For example, a RangeSection event while range.expanded is false gives
            // a state whose range.expanded is true, with every other section unchanged.
            1 -> {
                val state = value as FiltersState
                val sections = state.sections
                val section = (argument as ToggleSectionEvent).section
                // Flip the expanded flag of the section the event refers to
                val updated = when (section) {
                    is TypeSection -> {
                        val type = sections.type
                        sections.copy(type = type.copy(expanded = !type.expanded))
                    }
                    is CategorySection -> {
                        val categories = sections.categories
                        sections.copy(categories = categories.copy(expanded = !categories.expanded))
                    }
                    is RangeSection -> {
                        val range = sections.range
                        sections.copy(range = range.copy(expanded = !range.expanded))
                    }
                    is SpecialtySection -> {
                        val specialties = sections.specialties
                        sections.copy(specialties = specialties.copy(expanded = !specialties.expanded))
                    }
                    is SortSection -> {
                        val sort = sections.sort
                        sections.copy(sort = sort.copy(expanded = !sort.expanded))
                    }
                    is OptionsSection -> {
                        val options = sections.options
                        sections.copy(options = options.copy(expanded = !options.expanded))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The incoming state is left untouched; only the returned copy carries the flipped
                // section.
                state.copy(sections = updated)
            }

            // Case 2 rebuilds the sections from the view model's defaults when facets arrive.
            // Categories and specialties come from the response, with a null list becoming an
            // empty one, and range is reset to a fresh RangeSection.
            2 -> {
                val state = value as FiltersState
                val viewModel = target as FiltersViewModel
                val loaded = argument as FacetsLoaded
                val sections = viewModel.defaultSections.copy(
                    categories = CategorySection(loaded.response.categories ?: emptyList()),
                    range = RangeSection(),
                    specialties = SpecialtySection(loaded.response.specialties ?: emptyList()),
                )
                // The same sections object goes to the view model and into the returned state, so
                // both hold identical sections after this case.
                viewModel.sections = sections
                state.copy(sections = sections)
            }

            // Case 6 records the current text of the search box as a search event, with false as
            // the second argument, and passes the value through unchanged.
            6 -> {
                val screen = target as SearchScreen
                screen.analytics.trackSearch((argument as SearchViewBinding).searchInput.text.toString(), false)
                value
            }

            // Cases 7 and 8 differ only in the source type. Each saves the loaded media list to
            // that source's cache store together with the request's replace flag, then returns the
            // list so the stream carries on with it.
            7 -> {
                val mediaList = value as List<*>
                val mediaCache = (target as PlaylistMediaSource).mediaCache
                val request = argument as MediaRequest
                mediaCache.store.save(mediaList, request.replace)
                value
            }

            8 -> {
                val mediaList = value as List<*>
                val mediaCache = (target as CategoryMediaSource).mediaCache
                val request = argument as MediaRequest
                mediaCache.store.save(mediaList, request.replace)
                value
            }

            // Case 9 ignores the value and pairs the header target with the string argument.
            9 -> Pair(target as SectionHeader, argument as String)

            // Case 10 logs sign-in analytics by outcome and login method, then passes the result
            // on. A success logs a method-specific action followed by sign_in_successful, and a
            // failure logs a method-specific failure action followed by sign_in_not_successful. An
            // invalid user logs one event and a cancel logs nothing.
            10 -> {
                val result = value as LoginResult
                val viewModel = target as LoginViewModel
                val loginMethod = argument as LoginMethod
                val analytics = viewModel.analytics
                when (result) {
                    is LoginSuccess -> {
                        val action = when (loginMethod) {
                            LoginMethod.EMAIL -> "sign_in"
                            LoginMethod.FACEBOOK -> "sign_in_facebook"
                            LoginMethod.GOOGLE -> "sign_in_google"
                            LoginMethod.APPLE -> "sign_in_apple"
                            LoginMethod.CROSS_APP -> "cross_app_sign_in"
                            LoginMethod.SMART_LOCK -> "sign_in_with_smart_lock"
                            LoginMethod.MAGIC_LINK -> "magic_link_sign_in"
                        }
                        analytics.logEvent(AnalyticsCategory.ACCOUNT, action)
                        analytics.logEvent(AnalyticsCategory.ACCOUNT, "sign_in_successful")
                    }
                    is LoginFailure -> {
                        val action = when (loginMethod) {
                            // EMAIL and SMART_LOCK share one failure action, although each of them
                            // has its own success action.
                            LoginMethod.EMAIL, LoginMethod.SMART_LOCK -> "sign_in_fail"
                            LoginMethod.FACEBOOK -> "facebook_sign_in_fail"
                            LoginMethod.GOOGLE -> "google_sign_in_fail"
                            LoginMethod.APPLE -> "apple_sign_in_fail"
                            LoginMethod.CROSS_APP -> "cross_app_sign_in_fail"
                            LoginMethod.MAGIC_LINK -> "magic_link_sign_in_fail"
                        }
                        analytics.logEvent(AnalyticsCategory.ACCOUNT, action)
                        analytics.logEvent(AnalyticsCategory.ACCOUNT, "sign_in_not_successful")
                    }
                    is InvalidUser -> analytics.logEvent(AnalyticsCategory.ACCOUNT, "user_not_valid")
                    is LoginCancelled -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                value
            }

            // Case 11 describes the network status. Empty stays Empty. A Value holding NetworkInfo
            // becomes a string of the form type=…, is_good=…, bandwidth=…, where is_good comes
            // from the manager's isGood() at the time of the call.
            11 -> {
                val status = value as Maybe<*>
                val manager = target as NetworkStatusManager
                val description = when (status) {
                    is Empty -> status
                    is Value<*> -> {
                        val info = status.value as NetworkInfo
                        Value("type=${info.type}, is_good=${manager.isGood()}, bandwidth=${info.bandwidth}")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a Value description reaches the logging below; the inner check guards the
                // String cast.
                if (description !is Empty) {
                    if (description !is Value<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The message goes to the app log and, as a Pair keyed "Network status", to
                    // setCrashlyticsKeys.
                    val message = description.value as String
                    AppLog.log("NetworkStatusManager", message)
                    com.bumptech.glide.setCrashlyticsKeys(Pair("Network status", message))
                }
                // Any status that is not a Value, that is Empty, logs network_down through the
                // tracker in argument; the value is still returned unchanged.
                if (status !is Value<*>) {
                    val analytics = argument as AnalyticsTracker
                    analytics.logEvent(AnalyticsCategory.CONNECTIVITY, "network_down")
                }
                value
            }

            // Case 12 cancels the call held in target and returns Unit; anything thrown inside the
            // try is swallowed, including a failed cast.
            12 -> {
                try {
                    (target as Call).cancel()
                } catch (e: Throwable) {
                    // Cancelling is best effort; failures are ignored.
                }
                Unit
            }

            // Case 13 draws the target command into the recording scope using the layer's style,
            // passing 0L and the scope's canvas size, and returns Unit.
            13 -> {
                val scope = value as RecordingScope
                val layer = argument as StyledLayer
                val style = layer.style
                DrawingUtils.drawCommand(scope, target as DrawCommand, style, 0L, scope.canvasSize())
                Unit
            }

    else -> null
}

// First-commit cases of CallbackDispatcher: 3 (nothing builds it), 4 and 5 (another version's facet picker; the callers
// of 4/5 are the rhythm picker's collectors, now served in CallbackDispatcher.kt) and the last branch (a rewind
// state update nothing builds), moved verbatim.
private fun CallbackDispatcher.uncalledCases2(value: Any?): Any? = when (id) {
            // Case 3 wraps the loaded items and the popular items in FacetItem and stores the
            // popular list on the view model. It resets the state so that filteredItems equals
            // items and nothing is selected.
            3 -> {
                val state = value as FacetsState
                val loaded = target as FacetOptionsLoaded
                val items = loaded.items.map { FacetItem(it) }
                val popularItems = loaded.popular.map { FacetItem(it) }
                (argument as FacetsViewModel).popularItems = popularItems
                state.copy(
                    items = items,
                    filteredItems = items,
                    popularItems = popularItems,
                    selectedItems = emptyList(),
                )
            }

            // Case 4 toggles the event's item within the current selection. In single-selection
            // mode only the last element of the toggled list survives: if toggling yields [A, B],
            // [B] is kept, and an empty toggled list stays empty.
            4 -> {
                val state = value as FacetsState
                val event = target as SelectionChanged
                var selectedItems: List<FacetItem> = ListUtils.toggle(state.selectedItems, event.item)
                if (state.singleSelection) {
                    // In single-selection mode at most one item is kept, namely the last of the
                    // toggled list.
                    selectedItems = selectedItems.takeLast(1)
                }
                // A committing event makes the new selection the saved one, so hasChanges is
                // false. Otherwise hasChanges is true only when the selection differs from the
                // last saved selection.
                val commit = event.commit
                val viewModel = argument as FacetsViewModel
                if (commit) {
                    viewModel.savedSelection = selectedItems
                }
                state.copy(
                    selectedItems = selectedItems,
                    hasChanges = !commit && selectedItems != viewModel.savedSelection,
                )
            }

            // Case 5 restores a selection: popular items are rebuilt around it, it becomes the
            // saved baseline and hasChanges is cleared. A later uncommitted toggle in case 4
            // compares against this selection.
            5 -> {
                val state = value as FacetsState
                val selection = (target as SelectionRestored).selection
                val viewModel = argument as FacetsViewModel
                val popularItems = FacetsViewModel.buildPopularItems(viewModel, selection)
                viewModel.savedSelection = selection
                state.copy(popularItems = popularItems, selectedItems = selection, hasChanges = false)
            }

            else -> {
                // Every id other than 3, 4 and 5 lands here. It clears the message and takes the
                // argument list as items and the instructor profile URL from the target rewind.
                val state = value as RewindUiState
                val instructorProfileUrl = (target as Rewind).instructorProfileUrl
                state.copy(
                    message = null,
                    items = argument as ArrayList<*>,
                    instructorProfileUrl = instructorProfileUrl,
                )
            }
}
