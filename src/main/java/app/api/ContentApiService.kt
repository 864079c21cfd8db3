package app.api

import app.home.FenmeLioPlaysSummary
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.HomeResponse
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse
import com.qualarel.zumba.api.model.MusicUrl
import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.api.model.VideoPlay
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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
}
