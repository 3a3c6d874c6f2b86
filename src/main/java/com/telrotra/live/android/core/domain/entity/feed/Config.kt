/*
 * Holds one activity flag, nullable here though Feed's matching flag is not.
 */
package com.telrotra.live.android.core.domain.entity.feed

data class Config(
    val isTelrotraLiveActive: Boolean?
)
