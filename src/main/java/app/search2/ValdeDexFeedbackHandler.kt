/*
 * Tracks a pending playlist request and exposes its progress as one shared flow. Signals come from
 * feedbackChannel, which onProgress feeds, and from the repository's search flow. Each search
 * emission first triggers a playlist clear and a hint refresh. A polled id goes to pollPending,
 * which polls every two seconds, and transformLatest drops the older poll when a new value
 * arrives. Non-null results go to PlaylistCreatedHandler. The flow is shared in appScope and
 * replays the last value.
 */
package app.search2

import valdedex.ValdeDexApi
import app.coroutine3.SearchRepository
import app.featureflags.FeatureFlagRouter
import app.music.list.PlaylistClearAction
import app.store.AiRateLimitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.flow4.FlowSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

class ValdeDexFeedbackHandler internal constructor(
    private val appScope: CoroutineScope,
    internal val markPlaylistForAiFeedbackUseCase: PlaylistFeedbackSaver,
    private val refreshMusicPlaylists: PlaylistClearAction,
    val valdeDexRepository: SearchRepository,
    internal val apiService: ValdeDexApi,
    private val featuresManager: FeatureFlagRouter
) : AiRateLimitAction<Unit, SharedFlow<Any?>> {
    /**
     * Set by pollPending when a polled request reaches a terminal state, and cleared by onProgress
     * on a terminal state.
     */
    internal var isRefreshing = false
    /**
     * Set by onProgress on an InProgressState and never cleared in this class.
     */
    internal var hasFeedback = false
    internal var pendingCount = 0

    /**
     * replay 1 lets a late collector still get the last signal. With DROP_OLDEST, tryEmit never
     * fails: the oldest buffered signal is dropped instead.
     */
    private val feedbackChannel = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val feedbackFlow: SharedFlow<Any?> = merge(
        feedbackChannel,
        valdeDexRepository.searchFlow.onEach {
            waitAndRefresh()
        }
    )
        // A signal re-reads the pending request's id; the latest id is polled into PlaylistStates.
        .map { if (it == Unit) pendingStore().read(Unit) else it }
        .transform { FilteredCollector(this, this@ValdeDexFeedbackHandler, 1).emit(it) }
        .transformLatest { pollPending(this, it as String?) }
        .transform { FilteredCollector(this, this@ValdeDexFeedbackHandler, 0).emit(it) }
        .onEach { if (it != null) PlaylistCreatedHandler(PlaylistCreatedEmitter(this))(it as PlaylistState) }
        .shareIn(appScope, SharingStarted.WhileSubscribed(1000), replay = 1)

    /**
     * Casts queryStore to a Unit-keyed store so that the id can be read and dismissed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pendingStore() = valdeDexRepository.queryStore.value as FlowSource<Unit, Any>

    /**
     * No pending request gives None. A pending one is polled until it ends; then its id is
     * forgotten with isRefreshing set, so the ended state stays shown until onProgress closes it.
     */
    internal suspend fun pollPending(collector: FlowCollector<Any?>, tempPlaylistId: String?) {
        if (tempPlaylistId == null) return collector.emit(NoneState.NONE_INSTANCE)
        while (true) {
            // Each round asks CreatePlaylistAction for the current state. A null result is not
            // emitted, and polling continues.
            val state = CreatePlaylistAction(this, tempPlaylistId)()
            if (state != null) collector.emit(state)
            if (state?.terminal == true) {
                isRefreshing = true
                // The dismiss is launched in appScope, so it still runs after this block returns
                // or its collection is cancelled.
                appScope.launch { pendingStore().dismiss(Unit) }
                return
            }
            // Example: a request still running after about six seconds has been polled four times,
            // at roughly 0, 2, 4 and 6 seconds plus the time each call takes.
            delay(2.seconds)
        }
    }

    internal suspend fun waitAndRefresh() {
        refreshMusicPlaylists.execute(Unit).let {
            // The hint refresh is launched only after execute returns, and the search emission
            // does not wait for it.
            appScope.launch { RefreshSignalLambda(this@ValdeDexFeedbackHandler).invoke() }
        }
    }

    /**
     * Either a terminal state or an InProgressState sends a signal, so the pending id is read
     * again. Other states change nothing.
     */
    fun onProgress(progress: PlaylistState) {
        if (progress.terminal) {
            isRefreshing = false
            feedbackChannel.tryEmit(Unit)
        } else if(progress is InProgressState) {
            hasFeedback = true
            feedbackChannel.tryEmit(Unit)
        }
    }

    /**
     * Every call returns the same shared flow, so all callers share one upstream and one poll
     * loop.
     */
    override suspend fun execute(param: Unit): SharedFlow<Any?> = feedbackFlow
}
