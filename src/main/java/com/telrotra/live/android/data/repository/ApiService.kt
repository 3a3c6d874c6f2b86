/*
 * Declares the Retrofit endpoints for the live feed, the purchasable products, the user profile
 * and claiming a purchase. Each is a suspend call that returns the raw Response, so the caller can
 * check the HTTP status itself.
 */
package com.telrotra.live.android.data.repository

import com.telrotra.live.android.data.model.payment.ProductModel
import com.telrotra.live.android.data.model.request.ClaimPurchaseRequest
import com.telrotra.live.android.data.model.response.ClaimResponse
import com.telrotra.live.android.data.model.response.FeedResponse
import com.telrotra.live.android.data.model.user.UserModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * These codes are reported in an ApiFailure when a call fails without any HTTP response.
 */
const val SERVICE_UNAVAILABLE = 503
const val TIMEOUT_ERROR = 504

interface ApiService {

    @GET("live/feed")
    suspend fun getFeed(): Response<FeedResponse>

    /**
     * The type query is fixed in the path, so every call asks for the same product set.
     */
    @GET("pay/products?type=helbizlive")
    suspend fun getProducts(): Response<List<ProductModel>>

    @GET("user/profile")
    suspend fun getUser(): Response<UserModel>

    @POST("pay/claim")
    suspend fun claimPurchase(@Body request: ClaimPurchaseRequest): Response<ClaimResponse>

}
