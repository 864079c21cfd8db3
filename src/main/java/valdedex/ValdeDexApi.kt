/*
 * Declares a Retrofit service whose suspend functions map to backend HTTP endpoints. These cover
 * AI playlist themes, requests, temporary-playlist status, suggestions, ratings and rate limits,
 * plus music and video search, search hints, rhythms, rewind data and a web-login URL. Retrofit
 * generates the implementation from the annotations, and each call suspends until the response
 * body is converted to the declared type. Path and query names must match the server exactly.
 */
package valdedex

import com.meldetor.appcompose.api.model.ValdeDexFeedbackRequest
import com.meldetor.appcompose.api.model.ValdeDexTheme
import com.meldetor.appcompose.api.model.AiRateLimitStatus
import com.meldetor.appcompose.api.model.AuthenticatedUrlResponse
import com.meldetor.appcompose.api.model.CreateValdeDexRequest
import com.meldetor.appcompose.api.model.CreateValdeDexResponse
import com.meldetor.appcompose.api.model.CreateValdeDexStatus
import com.meldetor.appcompose.api.model.NameAndId
import com.meldetor.appcompose.api.model.Rewind
import com.meldetor.appcompose.api.model.SearchHints
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.appcompose.api.model.SearchVideosResponse
import com.meldetor.shared.api.model.ZinMusic
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ValdeDexApi {

  /**
   * Gets the AI playlist template themes.
   */
  @GET("v9/dcd_ai/playlist_template_themes")
  suspend fun getPlaylistTemplateThemes(): List<ValdeDexTheme>

  /**
   * The id fills the {tempPlaylistId} path segment, and Retrofit URL-encodes it.
   */
  @GET("v9/dcd_ai/temp_playlist/{tempPlaylistId}")
  suspend fun getTempPlaylist(@Path(value = "tempPlaylistId") tempPlaylistId: String): CreateValdeDexStatus

  /**
   * Request a new AI playlist
   */
  @POST("v9/dcd_ai/request_playlist")
  suspend fun requestValdeDex(@Body request: CreateValdeDexRequest): CreateValdeDexResponse

  /**
   * Every parameter is nullable, and Retrofit leaves a null one out of the URL. Each list element
   * is sent as its own repeated pair, such as category_filters[]=a&category_filters[]=b.
   */
  @GET("v9/dcd/music")
  suspend fun searchMusic(
    @Query("query") query: String?,
    @Query("sortBy") sortBy: String?,
    @Query("category_filters[]") categoryFilters: List<String>?,
    @Query("rhythm_filters[]") rhythmFilters: List<String>?,
    @Query("specialty_filters[]") specialtyFilters: List<String>?,
    @Query("bpm_filters[]") bpmFilters: List<String>?,
    @Query("page") page: Int?,
    @Query("resultsPerPage") resultsPerPage: Int?,
  ): SearchMusicResponse

  /**
   * Takes the same filter parameters, with the same null handling as searchMusic, but calls the
   * video endpoint.
   */
  @GET("v9/dcd/video")
  suspend fun searchVideos(
    @Query("query") query: String?,
    @Query("sortBy") sortBy: String?,
    @Query("category_filters[]") categoryFilters: List<String>?,
    @Query("rhythm_filters[]") rhythmFilters: List<String>?,
    @Query("specialty_filters[]") specialtyFilters: List<String>?,
    @Query("bpm_filters[]") bpmFilters: List<String>?,
    @Query("page") page: Int?,
    @Query("resultsPerPage") resultsPerPage: Int?,
  ): SearchVideosResponse

  /**
   * query and maxResults are always sent, while type is dropped when null.
   */
  @GET("v9/dcd/search-hints")
  suspend fun getSearchHints(
    @Query("query") query: String,
    @Query("maxResults") maxResults: Int,
    @Query("type") type: String?,
  ): SearchHints

  @GET("v9/dcd/rhythms")
  suspend fun getRhythms(): List<NameAndId>

  /**
   * A null deviceToken leaves the parameter out.
   */
  @GET("v9/dcd/rewind")
  suspend fun getRewind(@Query("deviceToken") deviceToken: String?): Rewind

  /**
   * Gets an authenticated web login url.
   *
   * @param url The url to log in to
   */
  @GET("user/web-login")
  suspend fun getWebLogin(@Query("url") url: String): AuthenticatedUrlResponse

  /**
   * Gets the AI rate limits.
   */
  @GET("v9/dcd_ai/rate_limit")
  suspend fun getAiRateLimit(): List<AiRateLimitStatus>

  /**
   * Unlike the search calls, the bpm and rhythm filters here take one string each. Each is sent as
   * a single bracketed pair or left out when null.
   */
  @GET("v9/dcd_ai/playlist/{playlistId}/song_to_add")
  suspend fun getSongToAdd(
    @Path(value = "playlistId") playlistId: Long,
    @Query("add_position") addPosition: Int,
    @Query("bpm_filters[]") bpmFilter: String?,
    @Query("rhythm_filters[]") rhythmFilter: String?,
  ): List<ZinMusic>

  /**
   * Rates a suggested AI playlist.
   */
  @POST("v9/dcd_ai/rate_suggested_playlist")
  suspend fun rateSuggestedPlaylist(@Body body: ValdeDexFeedbackRequest)

  /**
   * Both ids fill path segments, and count and both filters are optional query parameters left out
   * when null.
   */
  @GET("v9/dcd_ai/playlist/{playlistId}/song_recommendations/{songId}")
  suspend fun getTelveLio(
    @Path(value = "playlistId") playlistId: Long,
    @Path(value = "songId") songId: String,
    @Query("count") count: Int?,
    @Query("bpm_filters[]") bpmFilter: String?,
    @Query("rhythm_filters[]") rhythmFilter: String?,
  ): List<ZinMusic>

}
