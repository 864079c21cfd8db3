package app.api

import app.home.FenmeLioPlaysSummary
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.AdvertiserId
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.ChallengeResult
import com.qualarel.zumba.api.model.ClonePlaylistRequest
import com.qualarel.zumba.api.model.ClonePlaylistResponse
import com.qualarel.zumba.api.model.Config
import com.qualarel.zumba.api.model.CreateVideoPlaylistRequest
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.Feedback
import com.qualarel.zumba.api.model.FeedbackMessage
import com.qualarel.zumba.api.model.FeedbackResponse
import com.qualarel.zumba.api.model.HomeResponse
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse
import com.qualarel.zumba.api.model.MusicUrl
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.api.model.PlaylistWithVideosRequest
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.api.model.SimpleChallenge
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.api.model.UserScore
import com.qualarel.zumba.api.model.VideoPlay
import com.qualarel.zumba.api.model.VideoPlaylistOrderRequest
import com.qualarel.zumba.api.model.WaveformUrl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import qualarel.com.zumbacommons.api.model.UserResponse
import rating.cache.UserRating
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Content calls of the newer layer (home, song and playlist assets, videos, choreo steps).
 */
interface ContentApiService {

    @GET("dcd/home")
    fun getHome(): Observable<HomeResponse>

    @GET("dcd/music/{id}/assets")
    fun getMusicDetails(@Path("id") musicId: Long,
                        @Query("device_token") deviceToken: String?): Observable<List<MusicUrl>>

    @GET("dcd/music/{id}/waveform")
    fun getWaveform(@Path("id") musicId: String): Observable<WaveformUrl>

    @GET("dcd/playlist/user/{id}/stream")
    fun getPlaylistDetails(@Path("id") playlistId: String,
                           @Query("device_token") deviceToken: String?): Observable<List<PlaylistSongUrl>>

    @GET("v4/dcd/music/external/partial")
    fun getMigrationIds(): Observable<MusicMigrationIdsResponse>

    @GET("v6/dcd/video/{id}")
    fun fetchVideo(@Path("id") videoId: Long): Observable<Video>

    @GET("v6/dcd/video/{id}")
    fun fetchVideoByMediaId(@Path("id") mediaId: Long): Observable<Video>

    @GET("dcd/music/{id}/choreo_steps")
    fun getSollaRo(@Path("id") musicId: Long): Observable<List<SollaRo>>

    @POST("dcd/music/report_play")
    fun reportAudioPlays(@Body audioPlays: List<AudioPlay>): Observable<ResponseBody>

    @POST("dcd/video/report_play")
    fun reportVideoPlays(@Body videoPlays: List<VideoPlay>): Observable<ResponseBody>

    @POST("dcd/media/report_play_summary")
    fun reportPlaysSummary(@Query("device_token") deviceToken: String,
                           @Body summary: FenmeLioPlaysSummary): Observable<ResponseBody>

    @POST("v4/user/feedback")
    fun sendFeedback(@Body feedback: Feedback): Observable<FeedbackResponse>

    /** Adds a message to the feedback ticket with this id. */
    @PUT("v4/user/feedback/{id}")
    fun updateFeedback(@Path("id") ticketId: Int, @Body message: FeedbackMessage): Observable<ResponseBody>

    /** Adds a message to the feedback ticket with this id; only completion is reported. */
    @PUT("v4/user/feedback/{id}")
    fun sendFeedbackMessage(@Path("id") ticketId: Int, @Body message: FeedbackMessage): Completable

    /** Keeps this device's advertising id on the user's account. */
    @POST("v4/user/advertiser_id")
    fun sendAdvertiserId(@Body advertiserId: AdvertiserId): Single<ResponseBody>

    /** The signed-in user's profile. */
    @GET("user")
    fun getUser(): Single<UserResponse>

    @GET("dcd/sound_effect")
    fun getSoundEffects(): Observable<List<ApiSoundEffect>>

    @GET("v4/user/config")
    fun userConfig(): Observable<Config>

    @GET("v5/dcd/video_playlist/user")
    fun getVideoPlaylists(): Single<List<SimpleVideoPlaylist>>

    @GET("v5/dcd/video_playlist/user/{id}")
    fun userVideoPlaylistDetails(@Path("id") playlistId: Long): Single<PlaylistWithVideosResponse>

    @POST("v5/dcd/video_playlist/user")
    fun createVideoPlaylist(@Body body: CreateVideoPlaylistRequest): Single<PlaylistWithVideosResponse>

    @DELETE("v5/dcd/video_playlist/user/{id}")
    fun deleteVideoPlaylist(@Path("id") playlistId: Long): Single<ResponseBody>

    /**
     * POST, not PUT. The whole playlist is sent and the server's updated version is returned.
     */
    @POST("v5/dcd/video_playlist/user/{id}")
    fun updateUserVideoPlaylist(@Path("id") playlistId: Long,
                                @Body request: PlaylistWithVideosRequest): Single<PlaylistWithVideosResponse>

    /**
     * Only the video order changes here; use updateUserVideoPlaylist for content.
     */
    @POST("v5/dcd/video_playlist/user/{id}/order")
    fun changePlaylistOrder(@Path("id") playlistId: Long,
                            @Body order: VideoPlaylistOrderRequest): Single<ResponseBody>

    /** Clones a user video playlist and returns only the new playlist's id. */
    @POST("v5/dcd/video_playlist/user/clone")
    fun duplicateVideoPlaylist(@Body playlistRequest: ClonePlaylistRequest): Single<ClonePlaylistResponse>

    /**
     * Makes a video playlist from the choreography videos of a music playlist: a user playlist, or
     * a ZIN playlist when [source] is "zin". Answers the new video playlist's id.
     */
    @POST("v5/dcd/video_playlist/user/one_touch")
    fun createOneTouchVideoPlaylist(@Body playlistId: PlaylistId,
                                    @Query("source") source: String): Single<PlaylistId>

    /** The choreo challenges that the challenge list shows. */
    @GET("dcd/challenge")
    fun getChallenges(): Single<List<SimpleChallenge>>

    /** One choreo challenge: its video, key points file and score threshold. */
    @GET("dcd/challenge/{id}")
    fun getChallenge(@Path("id") challengeId: String): Single<DetailedChallenge>

    /** The signed-in user's attempts at a challenge, newest first. */
    @GET("dcd/challenge/{id}/attempts")
    fun recentAttempts(@Path("id") challengeId: String): Single<List<UserChallengeAttempt>>

    /** Records one attempt's score and key points; answers the stored attempt. */
    @POST("dcd/challenge/{id}/attempts")
    fun uploadAttempt(@Path("id") challengeId: String, @Body result: ChallengeResult): Single<UserChallengeAttempt>

    /** The best score of each user at a challenge, ranked from 1. */
    @GET("dcd/challenge/{id}/leaderboard")
    fun getTopScores(@Path("id") challengeId: String): Single<List<UserScore>>

    /** Rates a song (1 to 5 stars) for the signed-in user: a music rating is created with a POST. */
    @POST("dcd/music/{id}/rating")
    fun postRating(@Path("id") mediaId: String, @Body rating: UserRating): Completable

    /** Rates a video (1 to 5 stars) for the signed-in user: a video rating is set with a PUT. */
    @PUT("dcd/video/{id}/rating")
    fun putRating(@Path("id") mediaId: String, @Body rating: UserRating): Completable
}
