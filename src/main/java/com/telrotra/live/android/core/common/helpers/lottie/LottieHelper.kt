/*
 * Thin wrappers that start asynchronous Lottie composition loads, either from a bundled JSON asset
 * or from a raw JSON string.
 */
package com.telrotra.live.android.core.common.helpers.lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

object LottieHelper {

    const val CONST_LOADER = "loader"

    /**
     * Appends the .json extension, so callers pass a bare name: CONST_LOADER loads loader.json.
     */
    fun fromAsset(context: Context?, fileName: String): LottieTask<LottieComposition> {
        return LottieCompositionFactory.fromAsset(context, "$fileName.json")
    }

    fun fromJson(json: String?, cacheKey: String?): LottieTask<LottieComposition> {
        return LottieCompositionFactory.fromJsonString(json, cacheKey)
    }
}
