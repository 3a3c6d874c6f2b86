/*
 * Yields the token only when the status is exactly "CLAIMED". A null input or any other status
 * maps to null.
 */
package com.telrotra.live.android.core.data.mappers.tv

import android.os.Bundle

import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.tv.TVCodeStatusModel

class TVCodeStatusMapper: BaseMapper<TVCodeStatusModel, String> {

    override fun map(input: TVCodeStatusModel?, params: Bundle): String? =
        if (input?.status == "CLAIMED") input.token else null
}
