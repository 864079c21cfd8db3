/*
 * Declares the app's HTTP API for Retrofit, which builds the implementation from these
 * annotations, so each method maps to one request and returns an RxJava 1 Observable that sends it
 * when subscribed. The calls cover sign-in, the user's profile and config, music and video
 * browsing, favorites, playlists, streaming and waveform assets, play reports and feedback.
 * Relative paths resolve against the base URL that Retrofit is built with. The interface keeps no
 * state, so callers decide the order of calls.
 */
package com.qualarel.zumba.api;

import qualarel.com.zumbacommons.api.model.UserResponse;

import com.qualarel.zumba.api.model.AddMusicFromFavorites;
import com.qualarel.zumba.api.model.AddVideoToFavorites;
import com.qualarel.zumba.api.model.ApiSoundEffect;
import com.qualarel.zumba.api.model.SharePlaylistResponse;
import com.qualarel.zumba.api.model.AppVersionResponse;
import com.qualarel.zumba.api.model.AudioPlay;
import com.qualarel.zumba.api.model.SollaRo;
import com.qualarel.zumba.api.model.ClonePlaylistRequest;
import com.qualarel.zumba.api.model.ClonePlaylistResponse;
import com.qualarel.zumba.api.model.Config;
import com.qualarel.zumba.api.model.CreatePlaylistRequest;
import com.qualarel.zumba.api.model.CreatePlaylistResponse;
import com.qualarel.zumba.api.model.Featured;
import com.qualarel.zumba.api.model.Feedback;
import com.qualarel.zumba.api.model.FeedbackMessage;
import com.qualarel.zumba.api.model.FeedbackResponse;
import com.qualarel.zumba.api.model.FirebaseNotificationsToken;
import com.qualarel.zumba.api.model.FirebaseTokenRequest;
import com.qualarel.zumba.api.model.FirebaseTokenResponse;
import com.qualarel.zumba.api.model.HomeResponse;
import com.qualarel.zumba.api.model.LoginRequest;
import com.qualarel.zumba.api.model.LoginResponse;
import com.qualarel.zumba.api.model.MusicCategory;
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse;
import com.qualarel.zumba.api.model.MusicMigrationRequest;
import com.qualarel.zumba.api.model.MusicUrl;
import com.qualarel.zumba.api.model.OrderRequest;
import com.qualarel.zumba.api.model.PlaylistSongUrl;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.api.model.UpdateUserRequest;
import com.qualarel.zumba.api.model.Video;
import com.qualarel.zumba.api.model.VideoCategory;
import com.qualarel.zumba.api.model.VideoPlay;
import com.qualarel.zumba.api.model.WaveformUrl;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.api.model.ZinVolumeResponse;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Three login methods post to the same user/authenticate path. Two send form-encoded fields; the
 * third sends a LoginRequest body written by Retrofit's converter.
 */
public interface ApiService {
    // AUTH
    @POST("user/authenticate")
    @FormUrlEncoded
    Observable<LoginResponse> login(@Field("username") String email,
                                    @Field("password") String password,
                                    @Field("client_id") String clientId,
                                    @Field("client_secret") String clientSecret,
                                    @Field("scope") String scope);

    @POST("user/authenticate")
    @FormUrlEncoded
    Observable<LoginResponse> loginFacebook(@Field("facebook_token") String token,
                                            @Field("client_id") String response,
                                            @Field("client_secret") String clientSecret,
                                            @Field("scope") String api);

    /**
     * Same path as the form logins, but the credentials travel as a serialized request body
     * instead of form fields.
     */
    @POST("user/authenticate")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    // USER
    @GET("user")
    Observable<UserResponse> user();

    /**
     * Each path carries its own version prefix (none, v4, v5 or v6), so changing one call's
     * version leaves the others untouched.
     */
    @GET("v4/user/config")
    Observable<Config> userConfig();

    /**
     * The answer is kept as a raw ResponseBody and is not parsed, so callers only learn whether
     * the request succeeded or failed.
     */
    @PUT("user")
    Observable<ResponseBody> updateUser(@Body UpdateUserRequest userRequest);

    // APP VERSION
    @GET("/mobileapp/minimum_version")
    Observable<AppVersionResponse> getMinimumAppVersion(@Query("slug") String slug);

    // DCD
    @GET("dcd/home")
    Observable<HomeResponse> home();

    @POST("v4/user/firebase_authenticate")
    Observable<FirebaseTokenResponse> getFirebaseToken(@Body FirebaseTokenRequest request);

    /**
     * Pairs with the GET on the same path below. The POST uploads a MusicMigrationRequest, and the
     * GET returns the ids the server reports for migration.
     */
    @POST("v4/dcd/music/external/partial")
    Observable<ResponseBody> sendMusicForMigration(@Body MusicMigrationRequest request);

    @GET("v4/dcd/music/external/partial")
    Observable<MusicMigrationIdsResponse> getMusicIdsToMigrate();

    /**
     * The Authorization header value is an argument here, so the caller picks it for this single
     * request. external_id is appended as a query parameter.
     */
    @DELETE("user/notification")
    Observable<ResponseBody> deleteNotificationToken(@Header("Authorization") String header, @Query("external_id") String externalId);

    @PUT("user/notification")
    Observable<ResponseBody> updateNotificationToken(@Body FirebaseNotificationsToken notificationsToken);

    @GET("dcd/music/category")
    Observable<List<MusicCategory>> categoriesMusic();

    @GET("dcd/music/featured")
    Observable<List<Featured>> featuredMusic(@Query("platform") String platform);

    @GET("v4/dcd/music/trending")
    Observable<List<ZinMusic>> getTrendingMusic();

    @GET("v5/dcd/music/category/{id}")
    Observable<MusicCategory> musicCategory(@Path("id") Long categoryId);

    @GET("v6/dcd/music")
    Observable<Result<List<ZinMusic>>> music(@Query("query") String query,
                                                   @Query("limit") Integer limit,
                                                   @Query("offset") Integer offset,
                                                   @Query("sort_field") String sortBy,
                                                   @Query("sort_direction") String sortDirection);

    @POST("dcd/video/favorite")
    Observable<ResponseBody> addToFavoritesVideo(@Body AddVideoToFavorites addVideoToFavorites);

    @POST("v4/dcd/music/favorite")
    Observable<ResponseBody> addToFavoritesMusic(@Body AddMusicFromFavorites addMusicToFavorites);

    @GET("v6/dcd/video/category/{id}")
    Observable<VideoCategory> videoCategory(@Path("id") Long categoryId);

    @GET("dcd/video/category")
    Observable<List<VideoCategory>> categoriesVideo();

    /**
     * Sort field and direction go as query parameters. A null value drops the parameter.
     */
    @GET("v6/dcd/music/favorite")
    Observable<List<MusicItem>> favoriteMusic(@Query("sort_field") String sortBy,
                                              @Query("sort_direction") String sortDirection);

    @GET("v5/dcd/playlist/user")
    Observable<List<SimplePlaylist>> getUserPlaylists();

    /**
     * The id is a primitive long, so it cannot be null, unlike the boxed Long ids used by the
     * category and video calls.
     */
    @GET("v5/dcd/playlist/user/{id}")
    Observable<PlaylistWithSongs> getUserPlaylistDetails(@Path("id") long playlistId);

    /** A user playlist with its songs, as the playlist screens load it (the same call as getUserPlaylistDetails). */
    @GET("v5/dcd/playlist/user/{id}")
    Observable<PlaylistWithSongs> getPlaylistWithSongs(@Path("id") long playlistId);

    @GET("dcd/featured")
    Observable<List<Featured>> featuredHome(@Query("platform") String platform);

    /**
     * The favorite id is a String path segment, and a source query parameter goes with it. The
     * video counterpart below takes no source.
     */
    @DELETE("v4/dcd/music/favorite/{id}")
    Observable<ResponseBody> removeFromFavoritesMusic(@Path("id") String favoriteId, @Query("source") String source);

    @POST("v4/dcd/playlist/user")
    Observable<CreatePlaylistResponse> createPlaylist(@Body CreatePlaylistRequest body);

    @DELETE("v4/dcd/playlist/user/{id}")
    Observable<ResponseBody> deletePlaylist(@Path("id") long playlistId);

    /**
     * Posts the whole PlaylistWithSongs to the playlist's path and receives the updated playlist
     * back.
     */
    @POST("v5/dcd/playlist/user/{id}")
    Observable<PlaylistWithSongs> updatePlaylist(@Path("id") long playlistId, @Body PlaylistWithSongs request);

    /**
     * Song order is sent through its own endpoint as an OrderRequest, separate from
     * updatePlaylist.
     */
    @POST("v4/dcd/playlist/user/{id}/order")
    Observable<ResponseBody> orderSongs(@Path("id") long playlistId, @Body OrderRequest order);

    /**
     * Clones a user playlist and answers with a ClonePlaylistResponse. cloneZINPlaylist takes the
     * same request type but posts to a different path and returns the full playlist.
     */
    @POST("v5/dcd/playlist/user/clone")
    Observable<ClonePlaylistResponse> clonePlaylist(@Body ClonePlaylistRequest playlistRequest);

    /**
     * Same query, limit, offset and sort parameters, and the same Result wrapping, as the music
     * search above.
     */
    @GET("v6/dcd/video")
    Observable<Result<List<Video>>> allVideos(@Query("query") String query,
                                              @Query("limit") Integer limit,
                                              @Query("offset") Integer offset,
                                              @Query("sort_field") String sortBy,
                                              @Query("sort_direction") String sortDirection);

    @GET("v6/dcd/video/favorite")
    Observable<List<Video>> favoriteVideo(@Query("sort_field") String sortBy,
                                          @Query("sort_direction") String sortDirection);

    @GET("dcd/video/featured")
    Observable<List<Featured>> featuredVideo(@Query("platform") String platform);

    @GET("v6/dcd/video/{id}/related")
    Observable<List<Video>> relatedVideos(@Path("id") Long videoId);

    @GET("v6/dcd/video/{id}")
    Observable<Video> getSpecificVideo(@Path("id") Long videoId);

    @DELETE("dcd/video/favorite/{id}")
    Observable<ResponseBody> removeFromFavoritesVideo(@Path("id") String favoriteId);

    @GET("dcd/music/{id}/choreo_steps")
    Observable<List<SollaRo>> getSollaRo(@Path("id") Long music_id);

    /**
     * The device token is sent with each asset request as a query parameter.
     */
    @GET("dcd/music/{id}/assets")
    Observable<List<MusicUrl>> getMusicUrl(@Path("id") Long music_id,
                                            @Query("device_token") String deviceToken);

    @GET("dcd/music/{id}/waveform")
    Observable<WaveformUrl> getWaveformUrl(@Path("id") String audioTrackId);

    /**
     * The playlist id is a String path value here, while the other playlist calls take a long.
     */
    @GET("dcd/playlist/user/{id}/stream")
    Observable<List<PlaylistSongUrl>> getUrlsForPlaylist(@Path("id") String playlistId,
                                                              @Query("device_token") String deviceToken);

    @GET("dcd/playlist/featured")
    Observable<List<Featured>> getFeaturedPlaylist();

    @GET("dcd/sound_effect")
    Observable<List<ApiSoundEffect>> soundEffects();

    @GET("v6/dcd/zin_volume/{id}")
    Observable<ZinVolumeResponse> zinVolume(@Path("id") Long audioTrackId,
                                            @Query("type") String musicType);

    /**
     * Reports a batch of plays in one request, as a JSON list in the body.
     */
    @POST("dcd/music/report_play")
    Observable<ResponseBody> reportPlay(@Body List<AudioPlay> audioPlays);

    @POST("dcd/video/report_play")
    Observable<ResponseBody> reportVideoPlay(@Body List<VideoPlay> videoPlay);

    @GET("v4/dcd/music/{id}")
    Observable<ZinMusic> getSongById(@Path("id") long id);

    @GET
    @Headers({"Content-Type: application/pdf"})
    Observable<Response<ResponseBody>> getPDFFile(@Url String pdfLink);

    /**
     * The username is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<ResponseBody> resetPassword(@Field("username") String username);

    /**
     * Posts to the non-user clone path and returns the resulting playlist with its songs.
     */
    @POST("v5/dcd/playlist/clone")
    Observable<PlaylistWithSongs> cloneZINPlaylist(@Body ClonePlaylistRequest usingRequest);

    /** Shares a user playlist; the answer's public id is empty while the playlist has no songs. */
    @POST("v5/dcd/playlist/user/{id}/share")
    Observable<SharePlaylistResponse> sharePlaylist(@Path("id") long playlistId);

    /**
     * Reads a playlist through the non-user v5 path, unlike getUserPlaylistDetails.
     */
    @GET("v5/dcd/playlist/{id}")
    Observable<PlaylistWithSongs> getZINPlaylistDetails(@Path("id") long playlistId);

    @POST("v4/user/feedback")
    Observable<FeedbackResponse> sendFeedback(@Body Feedback feedback);

    /**
     * The feedback id is an int path value, and the message goes as a JSON body.
     */
    @PUT("v4/user/feedback/{id}")
    Observable<ResponseBody> updateFeedback(@Path("id") int ticketId, @Body FeedbackMessage message);
}
