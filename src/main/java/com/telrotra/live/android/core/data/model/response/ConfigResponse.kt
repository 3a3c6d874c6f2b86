/*
 * Holds one nullable TelrotraLiveModel under the field named helbizlive.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.feed.TelrotraLiveModel

data class ConfigResponse(
    val helbizlive: TelrotraLiveModel?
)
