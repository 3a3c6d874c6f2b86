/*
 * Declares the backend HTTP endpoints as Retrofit suspend functions. Their relative paths resolve
 * against the base URL of the Retrofit instance that implements this interface. Every method
 * returns Response<T>, so a non-2xx reply comes back as an unsuccessful Response to inspect rather
 * than as an exception; network failures still throw from the suspend call. The TV endpoints chain
 * together: getTVCode yields a code that getTVCodeStatus takes as its path segment.
 */
package com.telrotra.live.android.core.data.repository

import com.telrotra.live.android.core.data.model.devices.DeviceModel
import com.telrotra.live.android.core.data.model.feed.LeagueModel
import com.telrotra.live.android.core.data.model.feed.StreamModel
import com.telrotra.live.android.core.data.model.myclub.ClubModel
import com.telrotra.live.android.core.data.model.myclub.PlayerModel
import com.telrotra.live.android.core.data.model.news.PostCategoryModel
import com.telrotra.live.android.core.data.model.news.PostModel
import com.telrotra.live.android.core.data.model.payment.ProductModel
import com.telrotra.live.android.core.data.model.request.ClaimPurchaseRequest
import com.telrotra.live.android.core.data.model.request.ConnectTVRequest
import com.telrotra.live.android.core.data.model.request.UpdateUserRequest
import com.telrotra.live.android.core.data.model.response.ClaimResponse
import com.telrotra.live.android.core.data.model.response.ConfigResponse
import com.telrotra.live.android.core.data.model.response.ExploreResponse
import com.telrotra.live.android.core.data.model.response.FeedResponse
import com.telrotra.live.android.core.data.model.response.LeaderboardResponse
import com.telrotra.live.android.core.data.model.response.PlayerStatsResponse
import com.telrotra.live.android.core.data.model.response.ScheduleResponse
import com.telrotra.live.android.core.data.model.schedule.MatchModel
import com.telrotra.live.android.core.data.model.tv.TVCodeModel
import com.telrotra.live.android.core.data.model.tv.TVCodeStatusModel
import com.telrotra.live.android.core.data.model.user.UserModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("openconfig")
    suspend fun getConfig(): Response<ConfigResponse>

    @GET("live/v3/feed")
    suspend fun getFeed(): Response<FeedResponse>

    @GET("live/teams")
    suspend fun getClubs(): Response<List<ClubModel>>

    /**
     * Unlike the Int club ids below, id is a String, and Retrofit URL-encodes it into the path
     * segment.
     */
    @GET("live/leagues/v2/feed/{id}")
    suspend fun getLeagueDetails(@Path(value = "id") id: String): Response<LeagueModel>

    /**
     * Int ids become text in the path; for example, clubId 12 requests live/feed/club/12.
     */
    @GET("live/feed/club/{id}")
    suspend fun getClubFeed(@Path(value = "id") clubId: Int): Response<FeedResponse>

    @GET("live/club/{id}/schedule")
    suspend fun getClubSchedule(@Path(value = "id") clubId: Int): Response<List<MatchModel>>

    @GET("live/news")
    suspend fun getPostCategories(): Response<List<PostCategoryModel>>

    @GET("live/news/clubs/{id}")
    suspend fun getPostsClub(@Path(value = "id") clubId: Int): Response<List<PostModel>>

    @GET("live/news/categories/{id}")
    suspend fun getPostsCategory(@Path(value = "id") categoryId: Int): Response<List<PostModel>>

    @GET("live/club/{id}/squad")
    suspend fun getClubSquad(@Path(value = "id") clubId: Int): Response<List<PlayerModel>>

    /**
     * Uses the same path as getPostsClub, so both calls fetch the same posts for a given club id.
     */
    @GET("live/news/clubs/{id}")
    suspend fun getClubNews(@Path(value = "id") clubId: Int): Response<List<PostModel>>

    @GET("live/playerstats")
    suspend fun getTopStats(): Response<PlayerStatsResponse>

    @GET("live/standings")
    suspend fun getLeaderboards(): Response<LeaderboardResponse>

    /**
     * Retrofit omits a null query value, so the default sends no current parameter; true sends
     * current=true.
     */
    @GET("live/schedule")
    suspend fun getSchedule(
        @Query(value = "current") currentWeek: Boolean? = null
    ): Response<ScheduleResponse>

    @GET("live/streams/watch/{id}")
    suspend fun getStream(@Path("id") streamId: String): Response<StreamModel>

    /**
     * Same path as getStream but sent as POST. The body type is Unit, so success can only be
     * judged from the status code.
     */
    @POST("live/streams/watch/{id}")
    suspend fun watchStream(@Path("id") streamId: String): Response<Unit>

    @GET("live/tv/code")
    suspend fun getTVCode(): Response<TVCodeModel>

    /**
     * code fills the path segment. The reply decodes into TVCodeStatusModel, whose companion
     * defines CLAIMED and FREE for its status.
     */
    @GET("live/tv/code/{code}")
    suspend fun getTVCodeStatus(@Path("code") code: String): Response<TVCodeStatusModel>

    /**
     * Sends ConnectTVRequest as the body to user/devices, while the device list calls below use
     * live/user/devices.
     */
    @POST("user/devices")
    suspend fun connectTV(@Body request: ConnectTVRequest): Response<Unit>

    @GET("live/explore")
    suspend fun getExplore(): Response<ExploreResponse>

    @GET("user/profile")
    suspend fun getUser(): Response<UserModel>

    @POST("user/update")
    suspend fun updateUser(@Body request: UpdateUserRequest): Response<UserModel>

    @GET("live/user/devices")
    suspend fun getDevices(): Response<List<DeviceModel>>

    /**
     * Removes one device by id; the reply body decodes as a list of DeviceModel rather than Unit.
     */
    @DELETE("live/user/devices/{id}")
    suspend fun deleteDevice(@Path("id") id: String): Response<List<DeviceModel>>

    /**
     * The query string is fixed inside the path, so the two product calls differ only in their
     * type value.
     */
    @GET("pay/products?type=helbizlive")
    suspend fun getSubProducts(): Response<List<ProductModel>>

    @GET("pay/products?type=helbizlive2")
    suspend fun getInAppProducts(): Response<List<ProductModel>>

    /**
     * POST with no body; the club id in the path is the only data sent.
     */
    @POST("live/user/club/{id}")
    suspend fun setFavoriteClub(@Path(value = "id") clubId: Int): Response<Unit>

    /**
     * ClaimPurchaseRequest is sent as the body, and the reply decodes into ClaimResponse.
     */
    @POST("pay/claim")
    suspend fun claimPurchase(@Body request: ClaimPurchaseRequest): Response<ClaimResponse>

}
