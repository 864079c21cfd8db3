/*
 * Answers an AI playlist action with songs, returned as an untyped Either. When the fake-success
 * feature flag is on, a music search built from the bpm and rhythm options stands in, and its
 * first three results are returned. Otherwise ADD asks the API for a song at the action's
 * position, REPLACE calls getTelveLio with the song media id, and CREATE is rejected as an invalid
 * request. After any non-fake attempt, a hints refresh starts in the app scope. API failures
 * become ErrorWrapper values, while coroutine cancellation is rethrown.
 */
package app.search2

import addmusic.PlaylistAction
import valdedex.ValdeDexApi
import app.coroutine3.SearchRepository
import app.coroutine3.SearchStores
import app.either.Either
import app.featureflags.FeatureFlagRouter
import app.filters.Bpm
import app.filters.RhythmOption
import app.store.AiFeedbackAction
import app.filters.FilterKeys.qualityToString
import com.meldetor.appcompose.api.model.SearchQueryParameters
import app.error.ErrorWrapper
import failures.InvalidRequestError
import features.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.error.mapping.toErrorWrapper
import app.effects.PlaylistAction as PlaylistActionType
import javax.inject.Provider
import app.either.Left
import java.util.concurrent.CancellationException
import app.either.Success
import com.meldetor.appcompose.api.model.SearchMusicResponse

/**
 * Fetches the songs for an AI playlist action from the backend.
 */
class ValdeDexSearcher(
    private val appScope: CoroutineScope,
    private val appComposeApiService: ValdeDexApi,
    private val valdeDexRepository: SearchRepository,
    private val searchRepository: Provider<SearchStores>,
    private val featuresManager: FeatureFlagRouter,
) : AiFeedbackAction<PlaylistActionParams, Either<ErrorWrapper, Any?>> {

    override suspend fun execute(params: PlaylistActionParams): Either<ErrorWrapper, Any?> =
        run(params)

    suspend fun run(params: PlaylistActionParams): Either<ErrorWrapper, Any?> {
        // Fake mode: answer with the first music search results instead of the playlist endpoints
        if (featuresManager.isFeatureEnabled(FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS)) {
            // Returning here skips the hints refresh below.
            return searchMusic(params)
        }
        val result = when (params.playlistAction.action) {
            PlaylistActionType.ADD -> {
                fetchTracks(params.playlistAction, params.bpmOption, params.rhythmOption)
            }
            PlaylistActionType.REPLACE -> {
                fetchByQuery(params.playlistAction, params.bpmOption, params.rhythmOption)
            }
            PlaylistActionType.CREATE -> {
                // CREATE always resolves to InvalidRequestError, but the refresh below still runs.
                Left(InvalidRequestError)
            }
        }
        // The refresh runs in the app scope, so it can outlive this call, and the result is
        // returned without waiting for it.
        appScope.launch {
            valdeDexRepository.hintsStore.value.refresh(Unit)
        }
        return result
    }

    private suspend fun searchMusic(params: PlaylistActionParams): Either<ErrorWrapper, Any?> {
        val store = searchRepository.get().musicStore.value
        // The rhythm facet name and the bpm string are each wrapped in a one-element list, or
        // passed as null when the option is absent.
        val searchVideoParams = SearchQueryParameters(
            "",
            null,
            null,
            params.rhythmOption?.let { listOf(it.facet.name) },
            null,
            params.bpmOption?.let { selectedOption ->
                listOf(qualityToString(selectedOption))
            },
            1,
            30,
        )
        val searchResult = store.get(searchVideoParams)
        // The response is cast to SearchMusicResponse and cut to its first three results. An error
        // passes through as is.
        return when (searchResult) {
            is Success -> Success((searchResult.value as SearchMusicResponse).results.take(3))
            is Left -> searchResult
        }
    }

    private suspend fun fetchTracks(
        playlistAction: PlaylistAction,
        bpm: Bpm?,
        rhythmOption: RhythmOption?
    ): Either<ErrorWrapper, Any?> {
        // fetch the songs to add at the action's position
        val positionToAdd = playlistAction.positionToAdd ?: return Left(InvalidRequestError)
        // A missing position has already returned InvalidRequestError, so this call only runs with
        // a non-null position. Bpm becomes its FilterKeys string and rhythm becomes its facet
        // name.
        return try {
            val songTitle = appComposeApiService.getSongToAdd(
                playlistAction.playlistId,
                positionToAdd,
                bpm?.let { qualityToString(it) },
                rhythmOption?.facet?.name
            )
            Success(songTitle)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Any other throwable is mapped
            // to an ErrorWrapper and returned as Left.
            if (throwable is CancellationException) throw throwable
            val errorResponse = throwable.toErrorWrapper()
            Left(errorResponse)
        }
    }

    private suspend fun fetchByQuery(
        playlistAction: PlaylistAction,
        bpm: Bpm?,
        rhythmOption: RhythmOption?
    ): Either<ErrorWrapper, Any?> {
        // fetch recommendations for the action's song
        val songMediaId = playlistAction.songMediaId ?: return Left(InvalidRequestError)
        return try {
            // This runs only with a non-null songMediaId. It passes 3 as its third argument, plus
            // the same bpm and rhythm strings as fetchTracks.
            val songTitles = appComposeApiService.getTelveLio(
                playlistAction.playlistId,
                songMediaId,
                3,
                bpmFilter = bpm?.let { qualityToString(it) },
                rhythmFilter = rhythmOption?.facet?.name
            )
            Success(songTitles)
        } catch (throwable: Throwable) {
            // As in fetchTracks, only non-cancellation failures become Left.
            if (throwable is CancellationException) throw throwable
            val errorResponse = throwable.toErrorWrapper()
            Left(errorResponse)
        }
    }
}
