/*
 * User profile read by Gson, with the id taken from the JSON key _id and the helbizlive entry
 * nested inside; every field has a default.
 */
package com.telrotra.live.android.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equals, hashCode and toString are not built from its
 * fields.
 */
class UserModel(@SerializedName("_id") val id: String? = null,
                     val email: String? = null,
                     val firstName: String? = null,
                     val lastName: String? = null,
                     val avatar: String? = null,
                     val phone: String? = null,
                     val agreedToTerms: Boolean = false,
                     val language: String? = null,
                     val memberSince: String? = null,
                     val helbizlive: HelbizliveModel? = null)
