package app.galvinix

import app.analytics2.AnalyticsTracker
import app.filters.Filters
import app.filters.FiltersViewModel
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellationException
import app.error.mapping.toErrorWrapper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.filters.SortOption
import app.filters.SortFilters
import app.filters.BpmFilters
import app.filters.SetUpDefaultFilters
import app.filters.ViewModelChanged
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.utils.PermissionHelper
import android.os.Build
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose

/**
 * The device-music section of the music search tab: its [state], the steps dispatched to it, the
 * one-off [effects] and [messages] it sends, and the requests its collectors react to.
 */
open class GalviNixViewModel(
    val searchScreenPurpose: SearchScreenPurpose,
    val searchFiltersStateManager: FiltersViewModel,
    val analytics: AnalyticsTracker,
    val localMusicDao: LocalMusicDao,
) : BaseStore<GalviNixSectionState, MusicFlowStep, Any?>(
    GalviNixSectionState(
        musicItems = emptyList(),
        isSeeAllVisible = false,
        isExpanded = false,
        isLoadingVisible = false,
        noResults = false,
        activeFiltersCount = 0,
        isPermissionDenied = false,
        error = null,
    )
) {

    /** The id of an activated item goes out here. */
    val _effect = MutableSharedFlow<Any?>(extraBufferCapacity = 10)

    /** Messages for the screen (alerts, snackbars). */
    private val mutableMessages = MutableSharedFlow<Any?>(extraBufferCapacity = 10)
    val messages: SharedFlow<Any?> = mutableMessages

    /** Each emission asks for the device music again. */
    val galviNixRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each emission refreshes the section. */
    val refreshEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The filters applied by the user, in order. */
    val trackHandler = MutableSharedFlow<Filters?>(extraBufferCapacity = 1)

    val selectedItems = MutableStateFlow<List<MusicItem>>(emptyList())

    val loading = SectionProgress()

    /** Set once the section's content has been asked for. */
    var requestedGalviNix = false

    /** The last unfiltered device music. */
    var currentMusic: List<MusicItem> = emptyList()

    /** True until the first load has been reported to analytics. */
    var hasMore = true

    fun refreshState(
        items: List<MusicItem>? = null,
        isExpanded: Boolean? = null,
        isLoading: Boolean? = null,
    ) = updateState { current ->
        current.copy(
            musicItems = items ?: current.musicItems,
            noResults = if (items != null) items.isEmpty() else current.noResults,
            isSeeAllVisible = if (items != null) items.isNotEmpty() else current.isSeeAllVisible,
            isExpanded = isExpanded ?: current.isExpanded,
            isLoadingVisible = isLoading ?: if (items != null) false else current.isLoadingVisible,
        )
    }

    fun refreshState(items: List<MusicItem>) = refreshState(items, null, null)

    /** The query of the last PerformSearch. */
    val query = MutableStateFlow("")

    init {
        // The section's filters sheet offers the sorts that device music has, newest first.
        searchFiltersStateManager.dispatch(
            SetUpDefaultFilters(
                Filters(
                    sort = SortFilters(
                        listOf(SortOption.NEWEST, SortOption.OLDEST, SortOption.A_TO_Z, SortOption.Z_TO_A, SortOption.BPM_HIGH_TO_LOW, SortOption.BPM_LOW_TO_HIGH),
                        MusicSearchViewModel.defaultSort,
                    ),
                    bpm = BpmFilters(),
                )
            )
        )
        scope.launch {
            actions.filterIsInstance<PerformSearch>().collect {
                // A new query clears the section's filters, so old filters never carry over
                // (ChangeComparisonLambda 0).
                if (it.query != query.value) {
                    searchFiltersStateManager.dispatch(ViewModelChanged)
                    trackHandler.emit(null)
                }
                query.value = it.query
            }
        }
        scope.launch {
            actions.filterIsInstance<FiltersChanged>().collect { changed ->
                updateState { it.copy(activeFiltersCount = changed.filters.activeCount()) }
                PlaybackStarter(changed, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        scope.launch { actions.filterIsInstance<RefreshGalviNix>().collect { galviNixRequests.emit(Unit) } }
        // "See all" expands the section; back collapses it and clears its filters (RefreshCollector).
        scope.launch { actions.filterIsInstance<GalviNixSectionShowAllClicked>().collect { refreshState(isExpanded = true) } }
        scope.launch {
            actions.filterIsInstance<GalviNixSectionBackClicked>().collect {
                RefreshCollector(it, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        // The search tab learns of each new selection through the section's actions.
        scope.launch { selectedItems.drop(1).collect { dispatch(GalviNixSelectionChanged(it)) } }
        scope.launch {
            actions.filterIsInstance<GalviNixEvent.RequestGalviNix>().collect {
                SessionActivator(it, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        scope.launch {
            actions.filterIsInstance<GalviNixEvent.Refresh>().collect {
                StateRefresher(it, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        scope.launch {
            actions.filterIsInstance<GalviNixEvent.Load>().collect {
                ProgressNotifier(it, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        scope.launch {
            actions.filterIsInstance<GalviNixEvent.ClearFiltersClicked>().collect {
                ClickHandler(it, this@GalviNixViewModel).invoke(FlowCollector { })
            }
        }
        scope.launch {
            // A new query, new filters or a new request reloads; a newer one cancels the running load.
            combine(query, trackHandler.onStart { emit(null) }, merge(galviNixRequests, refreshEvent).onStart { emit(Unit) }) { q, f, _ -> q to f }
                .collectLatest { (q, f) -> mapProgress { loadGalviNix(q, f) } }
        }
    }

    /** Reads the device music, keeps the items matching [query] and sorts them by the filters' sort. */
    private suspend fun loadGalviNix(query: String, filters: Filters?) {
        // Without the audio read permission the section asks for it instead of reading; once it is
        // granted, RequestAudioPermission dispatches Load, which reloads.
        val permissionDenied = !PermissionHelper.hasPermission(localMusicDao.context, audioReadPermission())
        updateState { it.copy(isPermissionDenied = permissionDenied) }
        if (permissionDenied) {
            refreshState(isLoading = false)
            return
        }
        refreshState(isLoading = true)
        updateState { it.copy(error = null) }
        val all: List<MusicItem> = try {
            firstLocalMusic()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed read shows the section's error instead of results.
            updateState { it.copy(error = e.toErrorWrapper(), isLoadingVisible = false) }
            return
        }
        val text = query.trim().lowercase()
        val matching = if (text.isEmpty()) all else all.filter {
            it.name.lowercase().contains(text) || it.artist.name.lowercase().contains(text)
        }
        val sorted = when (filters?.sort?.selectedOption ?: MusicSearchViewModel.defaultSort) {
            SortOption.NEWEST -> matching.sortedByDescending { it.releaseDate }
            SortOption.OLDEST -> matching.sortedBy { it.releaseDate }
            SortOption.A_TO_Z -> matching.sortedBy { it.name.lowercase() }
            SortOption.Z_TO_A -> matching.sortedByDescending { it.name.lowercase() }
            SortOption.BPM_HIGH_TO_LOW -> matching.sortedByDescending { it.bpm }
            SortOption.BPM_LOW_TO_HIGH -> matching.sortedBy { it.bpm }
            else -> matching
        }
        TrackLoadedItemsLambda(filters, this as MusicSearchViewModel, query).invoke(sorted)
    }

    /** The first list the device music query emits; unsubscribes when the load is cancelled. */
    private suspend fun firstLocalMusic(): List<MusicItem> = suspendCancellableCoroutine { continuation ->
        val subscription = localMusicDao.localMusicObservable().first().subscribe(
            // LocalMusicDao reads the legacy device songs; the section shows them in the newer form.
            { items -> continuation.resume(items.map { (it as com.qualarel.zumba.shared.interfaces.MusicItem).toMusicItem() }) },
            { error -> continuation.resumeWithException(error) },
        )
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

    /** The permission that RequestAudioPermission asks for: READ_MEDIA_AUDIO from API 33, else READ_EXTERNAL_STORAGE. */
    private fun audioReadPermission(): String =
        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"

    fun submitAction(step: MusicFlowStep) = dispatch(step)

    fun onEvent(event: MusicFlowStep) = dispatch(event)

    fun sendMessage(message: Any?) {
        scope.launch { mutableMessages.emit(message) }
    }

    /** The section's loading indicator: visible while a load runs, active while a refresh runs. */
    class SectionProgress {
        val visible = MutableStateFlow(false)
        val active = MutableStateFlow(false)

        fun setVisible(value: Boolean) {
            visible.value = value
        }

        fun setActive(value: Boolean) {
            active.value = value
        }
    }
}
