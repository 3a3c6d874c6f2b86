/*
 * Asks a content provider for an authorization token and passes the first row's "token" column to
 * the callback. The callback gets null when there is no cursor, the cursor has no rows, or the
 * query throws.
 */
package com.telrotra.live.android.core.common.helpers.login

import android.app.Activity
import android.net.Uri

class TelrotraSharedLogin {
    companion object {
        fun checkForCredentials(activity: Activity, onResult: (String?) -> Unit) {
            try {
                val uri = Uri.parse("content://com.telrotra.android.provider/authorization")
                val cursor = activity.contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // If the column is missing, getColumnIndex returns -1 and getString throws;
                    // the catch below then reports null.
                    val token = cursor.getString(cursor.getColumnIndex("token"))
                    onResult(token)
                } else {
                    onResult(null)
                }
                cursor?.close()
            } catch (e: Exception) {
                onResult(null)
            }
        }
    }
}
