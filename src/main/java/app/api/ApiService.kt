package app.api

import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The newer layer's user API: the video feed pages and the token calls it inherits.
 */
interface ApiService : TokenService {

    @GET("v6/dcd/video")
    fun load(@Query("query") query: String?,
             @Query("limit") limit: Int,
             @Query("offset") offset: Int,
             @Query("sort_field") sortField: String?,
             @Query("sort_direction") sortDirection: String?): Single<List<Video>>

    @GET("v6/dcd/video/favorite")
    fun getFavoriteVideos(@Query("sort_field") sortField: String?,
                          @Query("sort_direction") sortDirection: String?): Single<List<Video>>
}
