package app.api

import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.ZinMusic
import com.qualarel.zumba.api.model.AddMusicFromFavorites
import com.qualarel.zumba.api.model.AddVideoToFavorites
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The catalogue endpoints the RxJava 3 repositories call (favourites and single videos), on the
 * same paths as the RxJava 1 ApiService. Retrofit leaves out null query values.
 */
interface DataSource {

    @POST("v4/dcd/music/favorite")
    fun addMusicFavorite(@Body favorite: AddMusicFromFavorites): Single<ResponseBody>

    @DELETE("v4/dcd/music/favorite/{id}")
    fun removeMusicFavorite(@Path("id") favoriteId: String, @Query("source") source: String?): Single<ResponseBody>

    /** The favourite songs, read only for their ids and sources (as songs: Gson builds no interface). */
    @GET("v6/dcd/music/favorite")
    fun loadMusicFavorites(@Query("sort_field") sortBy: String?,
                           @Query("sort_direction") sortOrder: String?): Single<List<ZinMusic>>

    /** One page of the catalogue's songs; the response's x-total-count header holds the number of all songs. */
    @GET("v6/dcd/music")
    fun getMusic(@Query("query") searchQuery: String?,
                 @Query("limit") resultsPerPage: Int,
                 @Query("offset") page: Int,
                 @Query("sort_field") sortBy: String?,
                 @Query("sort_direction") sortOrder: String?): Single<retrofit2.adapter.rxjava3.Result<List<ZinMusic>>>

    /** One song of the catalogue, by its id (what a song link opens). */
    @GET("v4/dcd/music/{id}")
    fun getSongById(@Path("id") id: Long): Single<ZinMusic>

    @GET("v6/dcd/music/favorite")
    fun getFavoriteMusic(@Query("sort_field") sortBy: String?,
                         @Query("sort_direction") sortOrder: String?): Single<List<ZinMusic>>

    @POST("dcd/video/favorite")
    fun addVideoFavorite(@Body favorite: AddVideoToFavorites): Single<ResponseBody>

    @DELETE("dcd/video/favorite/{id}")
    fun removeVideoFavorite(@Path("id") favoriteId: String): Single<ResponseBody>

    /** The favourite videos, read only for their ids (as videos: Gson builds no interface). */
    @GET("v6/dcd/video/favorite")
    fun loadVideoFavorites(@Query("sort_field") sortBy: String?,
                           @Query("sort_direction") sortOrder: String?): Single<List<Video>>

    @GET("v6/dcd/video/{id}")
    fun fetchVideo(@Path("id") videoId: Long): Observable<Video>

    @GET("v6/dcd/video/{id}")
    fun fetchVideoByMediaId(@Path("id") mediaId: Long): Observable<Video>
}
