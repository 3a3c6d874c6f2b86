/*
 * Immutable error value; data-class equality compares title, message and retry count.
 */
package com.telrotra.live.android.core.common.helpers.player

data class PlayerError(val title: String, val message: String, val retryCount: Int)
