/*
 * Starts playlist creation as a background job. It builds a request from the params and sends it,
 * or fakes the response when a feature flag is set. It then asks the repository to prefetch using
 * the returned id.
 */
package app.search2

import features.FeatureFlag
import app.featureflags.FeatureFlagRouter
import valdedex.ValdeDexApi
import com.meldetor.appcompose.api.model.CreateValdeDexRequest
import com.meldetor.appcompose.api.model.CreateValdeDexResponse
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import app.coroutine3.SearchRepository as ValdeDexRepository

class CreatePlaylistInteractor(
    private val appComposeApiService: ValdeDexApi,
    private val valdeDexRepository: ValdeDexRepository,
    private val featuresManager: FeatureFlagRouter,
) : BackgroundInteractor<PlaylistParams>() {

    override suspend fun execute(params: PlaylistParams) = createPlaylist(params)

    suspend fun createPlaylistRemote(request: CreateValdeDexRequest): CreateValdeDexResponse {
        // With the flag on, no API call is made: after two seconds a fixed placeholder id is
        // returned.
        return if (featuresManager.isFeatureEnabled(FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS)) {
            delay(2.seconds)
            CreateValdeDexResponse("test_temp_playlist_id")
        } else {
            appComposeApiService.requestValdeDex(request)
        }
    }

    suspend fun createPlaylist(params: PlaylistParams) {
        // Destructuring follows the order of PlaylistParams' properties, and both ids are Strings,
        // so reordering them would silently swap the values.
        val (themeId, durationId, playlistName) = params
        val request = CreateValdeDexRequest(
            themeId = themeId,
            durationId = durationId,
            name = playlistName,
        )
        val response = createPlaylistRemote(request)
        // The prefetch depends on the id from the create response and must run after it.
        valdeDexRepository.prefetch(response.id)
    }
}
