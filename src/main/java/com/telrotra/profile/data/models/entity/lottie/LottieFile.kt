/*
 * A Lottie animation record whose fields are all mutable and nullable, with a no-argument
 * constructor that sets all of them to null.
 */
package com.telrotra.profile.data.models.entity.lottie

import com.google.gson.JsonObject

data class LottieFile(
    var id: String?,
    var data: JsonObject?,
    var version: Int?,
    var type: String?,
    var url: String?,
    var json: JsonObject? = null,
    var local: Boolean? = null
) {
    constructor() : this(null, null, null, null, null, null, null)
    /**
     * Returns json when it is set and falls back to data otherwise, so a null json gives data.
     */
    fun getCompositionJson(): JsonObject? {
        return json ?: data
    }
}
