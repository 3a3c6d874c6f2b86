/*
 * Three kinds of feed category; Category parcels these by name.
 */
package com.telrotra.live.android.core.domain.entity.feed

enum class CategoryType {
    FEATURED, STREAM, SPORT
}
