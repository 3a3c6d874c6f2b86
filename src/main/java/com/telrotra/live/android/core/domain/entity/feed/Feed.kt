/*
 * Bundles the category list with an optional version string and an activity flag.
 */
package com.telrotra.live.android.core.domain.entity.feed

data class Feed(
    val categories: List<Category>,
    val version: String?,
    val isTelrotraLiveActive: Boolean
)
