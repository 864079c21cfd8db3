/*
 * Store for the music search tab that owns the Zin music and device music section managers, tracks
 * which section is expanded and republishes the songs last selected in either section. Section
 * events observed through observeChild become state updates and dispatched events. The shared
 * items field is written on each selection change and resent whenever expandedSection or
 * resultsType changes. The progress of both sections drives the loading flag through setLoading,
 * and the store starts with both sections shown, none expanded and not loading.
 */
package app.sections

import app.galvinix.GalviNixSectionBackClicked
import app.galvinix.GalviNixSectionShowAllClicked
import app.galvinix.GalviNixSectionStateManagerFactory
import app.galvinix.GalviNixSelectionChanged
import app.galvinix.RefreshGalviNix
import app.progress.UnifiedSectionLoadingState
import app.sync.Action
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose
import app.zinmusic.SearchSectionStateManagerFactory
import app.zinmusic.SectionVisibilityChanged
import app.zinmusic.ZinMusicSectionBackClicked
import app.zinmusic.ZinMusicSectionShowAllClicked
import app.zinmusic.ZinMusicSelectionChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchViewModel
 constructor(
 searchScreenPurpose: SearchScreenPurpose,
 zinMusicSectionStateManagerFactory: SearchSectionStateManagerFactory,
 galviNixSectionStateManagerFactory: GalviNixSectionStateManagerFactory,
 ) : BaseStore<MusicSearchTabState, Action, Any>(
  MusicSearchTabState(SearchSectionsMode.BOTH_SECTIONS, null, false),
 ) {

 // Holds the last selection from either section, overwritten by whichever section reported most
 // recently; it stays empty until a section does.
 var items: List<*> = emptyList<Any?>()

 val zinMusicSectionManager =
 zinMusicSectionStateManagerFactory.create(searchScreenPurpose)
 .also(::addCloseable)

 val galviNixSectionManager =
 galviNixSectionStateManagerFactory.create(searchScreenPurpose)
 .also(::addCloseable)

 val sectionStates: UnifiedSectionLoadingState =
  UnifiedSectionLoadingState(
   zinMusicSectionManager.progress,
   galviNixSectionManager.progress,
  )

 init {
  // Resends the current items when the expanded section changes; distinctUntilChanged skips state
  // updates that touch only other fields, such as the loading flag.
  store.scope.launch {
   state
    .map { it.expandedSection }
    .distinctUntilChanged()
    .collect { store.dispatch(NotifySelectedMusicItemsUpdated(items)) }
  }

  // Does the same for resultsType, for example when updateSectionVisibility switches the mode back
  // to BOTH_SECTIONS.
  store.scope.launch {
   state
    .map { it.resultsType }
    .distinctUntilChanged()
    .collect { store.dispatch(NotifySelectedMusicItemsUpdated(items)) }
  }

  // A new query goes to both sections; a newer one cancels the hand-over still running.
  store.scope.launch {
   // The empty collector discards anything the continuation emits.
   actions.filterIsInstance<PerformSearch>().collectLatest { SectionSwitchContinuation(it, this@SearchViewModel).run(FlowCollector {}) }
  }

  // The screen collapses the expanded section (back, or a new search) as the section's own back
  // would: both sections show again.
  store.scope.launch {
   actions.filterIsInstance<CollapseAllSections>().collect {
    // Routes the back action into the expanded section's own manager instead of clearing
    // expandedSection here; with nothing expanded, the action is ignored.
    when (state.value.expandedSection) {
     SearchSection.ZIN_MUSIC -> zinMusicSectionManager.dispatch(ZinMusicSectionBackClicked)
     SearchSection.DEVICE_MUSIC -> galviNixSectionManager.dispatch(GalviNixSectionBackClicked)
     null -> Unit
    }
   }
  }

  // Events raised by the device music section
  store.observeChild(GalviNixSectionShowAllClicked::class, galviNixSectionManager) {
   selectSection(SearchSection.DEVICE_MUSIC)
  }
  store.observeChild(GalviNixSectionBackClicked::class, galviNixSectionManager) {
   resetSectionSelection()
  }
  // Stores the songs so that later mode or section changes can resend them, then sends them at
  // once.
  store.observeChild(GalviNixSelectionChanged::class, galviNixSectionManager) { event ->
   items = event.songs
   store.dispatch(NotifySelectedMusicItemsUpdated(items))
  }

  // Events raised by the Zin music section
  store.observeChild(ZinMusicSectionShowAllClicked::class, zinMusicSectionManager) {
   selectSection(SearchSection.ZIN_MUSIC)
  }
  store.observeChild(ZinMusicSectionBackClicked::class, zinMusicSectionManager) {
   resetSectionSelection()
  }
  store.observeChild(ZinMusicSelectionChanged::class, zinMusicSectionManager) { event ->
   items = event.songs
   store.dispatch(NotifySelectedMusicItemsUpdated(items))
  }

  observeProgress(sectionStates) { isLoading ->
   setLoading(isLoading)
  }
 }

 /** Runs block with each new value of the merged loading flag of both sections. */
 private fun observeProgress(loading: Flow<Boolean>, block: suspend (Boolean) -> Unit) {
  store.scope.launch { loading.collect { block(it) } }
 }

 /** The tab's mode and loading flag follow the sections' results (MusicSearchMapper kind 0). */
 private fun setLoading(isLoading: Boolean) {
  // The mapper is cast and applied as the reducer of the current state.
  updateState(MusicSearchMapper(0, this, isLoading) as (MusicSearchTabState) -> MusicSearchTabState)
 }

 private suspend fun resetSectionSelection() {
  // State is cleared before ClearEvent is dispatched; the change also triggers the items resend
  // collector above.
  updateState { it.copy(expandedSection = null) }
  store.dispatch(ClearEvent)
 }

 private suspend fun selectSection(section: SearchSection) {
  // expandedSection is set even when the mode is not BOTH_SECTIONS; only ResetEvent is skipped in
  // that case.
  updateState { it.copy(expandedSection = section) }
  // The effect is only needed while both sections are shown
  if (state.value.resultsType != SearchSectionsMode.BOTH_SECTIONS) {
   return
  }
  store.dispatch(ResetEvent)
 }

 suspend fun updateSectionVisibility(isVisible: Boolean) {
  // isVisible reaches only the Zin manager; the device section is refreshed for either value, and
  // resultsType is then reset to BOTH_SECTIONS.
  zinMusicSectionManager.onEvent(SectionVisibilityChanged(isVisible))
  galviNixSectionManager.onEvent(RefreshGalviNix)

  updateState { it.copy(resultsType = SearchSectionsMode.BOTH_SECTIONS) }
 }
}
