/*
 * Keeps session state in a private SharedPreferences file: the login flag, the access token, the
 * installation id, the subscription flag, the user and the product list. Simple values go through
 * delegates, and objects are stored as Gson JSON strings behind private string properties. Every
 * read and write goes straight to the preferences, so nothing is cached in memory apart from the
 * lazily opened file.
 */
package com.telrotra.live.android.data.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrotra.live.android.common.extensions.booleanPreference
import com.telrotra.live.android.common.extensions.stringPreference
import com.telrotra.live.android.domain.entity.payment.Product
import com.telrotra.live.android.domain.entity.user.User

class PreferenceHelper(val context: Context) {
    /**
     * Every key and the file name itself start with this prefix, for example
     * "telrotra_live_token".
     */
    private val prefix: String = "telrotra_live_"

    companion object {
        const val PREF_FILE_NAME = "telrotra_pref_file"

        const val PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language"
    }

    private val fileName = "${prefix}file"
    private val prefTrySharedLogin = "${prefix}try_shared_login"
    private val prefUserKey = "${prefix}user"
    private val prefTokenKey = "${prefix}token"
    private val prefFID = "${prefix}fid"
    private val prefProductsKey = "${prefix}products"
    private val prefHasSubscription = "${prefix}has_subscription"

    // Must be initialized before the preference delegates below, which read it.
    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * This reads true while the key has never been written, but once clear() has stored false,
     * false is what comes back.
     */
    var trySharedLogin: Boolean by pref.booleanPreference(
        prefTrySharedLogin, true
    )

    var accessToken: String? by pref.stringPreference(
        prefTokenKey
    )


    var firebaseInstallationId: String? by pref.stringPreference(
        prefFID
    )

    var hasSubscription: Boolean by pref.booleanPreference(
        prefHasSubscription
    )

    private var _user: String? by pref.stringPreference(
        prefUserKey
    )

    /**
     * Each read parses the JSON again and returns a new object, so changing the returned User
     * saves nothing unless it is assigned back here.
     */
    var user: User?
        get() = if (_user != null) Gson().fromJson(_user, User::class.java) else null
        set(value) {
            // Assigning null stores the JSON text "null" rather than removing the key; the getter
            // then parses "null" and returns null, so the round trip still works.
            _user = Gson().toJson(value).toString()
        }

    private var _products: String? by pref.stringPreference(
        prefProductsKey
    )

    var products: List<Product>
        get() = if (_products != null) Gson().fromJson(_products, object : TypeToken<List<Product>>() {}.type) else listOf()
        set(value) {
            _products = Gson().toJson(value).toString()
        }

    fun saveUserData(user: User) {
        this.user = user
        // The subscription flag is also kept as its own key, so it can be read without parsing the
        // user JSON.
        this.hasSubscription = user.hasSubscription
    }

    /**
     * firebaseInstallationId is not reset here, so it outlives a clear.
     */
    fun clear() {
        trySharedLogin = false
        accessToken = null
        user = null
        products = listOf()
        hasSubscription = false
    }
}
