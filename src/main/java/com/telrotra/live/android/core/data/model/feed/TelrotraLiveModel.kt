/*
 * Wraps a nullable flag read from the JSON key "active".
 */
package com.telrotra.live.android.core.data.model.feed

import com.google.gson.annotations.SerializedName

data class TelrotraLiveModel(
    @SerializedName("active")
    val active: Boolean?
)
