/*
 * The three outcomes that PermissionHelper passes to its callback.
 */
package com.telrotra.live.android.core.common.helpers.permission

enum class PermissionResponse {
    GRANTED, NOT_GRANTED, NEVER_ASK_AGAIN
}
