/*
 * Sealed TV parameters; ConnectTV holds a possibly null code.
 */
package com.telrotra.live.android.core.domain.params.tv

import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class TVParams : BaseParams {
    
    data class ConnectTV(val code: String?) : TVParams()
}
