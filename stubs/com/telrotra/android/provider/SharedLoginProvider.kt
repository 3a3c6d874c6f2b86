// Stand-in for the content provider through which another Telrotra app on the device shares its
// signed-in user's token (authority com.telrotra.android.provider, path "authorization", column
// "token"); that app can't be had here. Whoever hosts the app registers it under that authority: it
// answers one row with the token it was given, or no row when it has none.
package com.telrotra.android.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class SharedLoginProvider(private val token: String?) : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = MatrixCursor(arrayOf("token")).apply { token?.let { addRow(arrayOf(it)) } }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val AUTHORITY = "com.telrotra.android.provider"
    }
}
