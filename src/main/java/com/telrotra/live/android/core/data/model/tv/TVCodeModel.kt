/*
 * Holds the code returned by ApiService.getTVCode; code is null when absent.
 */
package com.telrotra.live.android.core.data.model.tv

data class TVCodeModel(
    val code: String? = null,
)
