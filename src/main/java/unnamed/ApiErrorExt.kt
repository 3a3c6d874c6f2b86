/*
 * Turns an ApiError into display text, preferring the string resource errorRes and falling back to
 * the raw message fields.
 */
package unnamed

import android.content.Context
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.domain.entity.api.ApiError

fun ApiError.localized(context: Context?): String {

    return when(context){
        // Without a Context no resource can be read, so this uses message, then error, then fixed
        // English text.
        null -> {
            message ?: error ?: "There was an error"
        }
        else -> {
            try {
                context.getString(errorRes)
            } catch (e: Exception) {
                // Reached when the resource lookup throws; the last fallback is a localized
                // string.
                message ?: error?: context.getString(R.string.exception_message_unexpected_error)
            }

        }
    }
}

/** The same for the older version's ApiError. */
fun com.telrotra.live.android.domain.entity.api.ApiError.localized(context: Context?): String =
    com.telrotra.live.android.core.domain.entity.api.ApiError(key, message, error, errorRes).localized(context)
