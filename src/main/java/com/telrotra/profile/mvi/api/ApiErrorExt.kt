/*
 * Builds display text from an ApiError: errorRes string, else message, else error, else a default;
 * errorRes 0 makes getString throw.
 */
package com.telrotra.profile.mvi.api

import android.content.Context
import com.telrotra.profile.module.R

fun ApiError.localized(context: Context?): String {
    if (context == null)
        return message ?: error ?: "There was an error"

    return try {
        context.getString(errorRes)
    } catch (e: Exception) {
        message ?: error ?: context.getString(R.string.exception_message_unexpected_error)
    }
}
