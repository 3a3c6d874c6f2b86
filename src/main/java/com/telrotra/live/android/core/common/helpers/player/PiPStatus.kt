/*
 * Lists the picture-in-picture states: unspecified, available, not available and disabled.
 */
package com.telrotra.live.android.core.common.helpers.player

enum class PiPStatus {
    UNSPECIFIED,
    AVAILABLE,
    NOT_AVAILABLE,
    DISABLED
}
