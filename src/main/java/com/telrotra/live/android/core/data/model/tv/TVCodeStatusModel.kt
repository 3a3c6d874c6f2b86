/*
 * Reply of ApiService.getTVCodeStatus: a status to compare with CLAIMED or FREE below, and a
 * nullable token.
 */
package com.telrotra.live.android.core.data.model.tv

class TVCodeStatusModel(
    val status: String? = null,
    val token: String? = null,
){
    companion object{
        const val CLAIMED="CLAIMED"
        const val FREE="FREE"
    }
}
