/*
 * Keeps profile session state in a private SharedPreferences file through delegates bound to
 * prefixed keys, so reading or assigning a property goes through its preference. The user object
 * is held as JSON in a private backing string. The primary language is kept in a separate shared
 * file. saveUserData stores the user and its id together, and clear resets the session fields.
 */
package com.telrotra.profile.data.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.extensions.booleanPreference
import com.telrotra.profile.extensions.longPreference
import com.telrotra.profile.extensions.stringPreference

class ProfilePreferencesHelper(val context: Context)   {

    companion object {
        const val PREF_FILE_NAME = "telrotra_pref_file"
        const val PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language"
    }

    private val prefix = "profile_"
    private val fileName = "${prefix}file"
    private val prefTrySharedLogin = "${prefix}try_shared_login"
    private val prefUserKey = "${prefix}user"
    private val prefUserId = "${prefix}userId"
    private val prefTokenKey = "${prefix}token"
    private val prefFID = "${prefix}fid"
    private val prefHasSubscription = "${prefix}has_subscription"
    private val prefInReviewDialogLastShowed = "${prefix}in_review_dialog_last_showed"
    private val prefCastDeviceName = "${prefix}cast_device_name"
    private val prefPrimaryLanguage = "${prefix}primary_language"

    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }


    /**
     * Reads as true until something assigns it.
     */
    var trySharedLogin: Boolean by booleanPreference(pref, prefTrySharedLogin, true)

    var accessToken: String? by stringPreference(pref, prefTokenKey)

    var firebaseInstallationId: String? by stringPreference(pref, prefFID)

    // Stored as JSON under the user key
    var user: User?
        get() = if (_user != null) Gson().fromJson(_user, User::class.java) else null
        set(value) {
            // Assigning null stores the JSON text "null" rather than removing the key. The getter
            // then parses that text back to null.
            _user = Gson().toJson(value).toString()
        }

    var hasSubscription: Boolean by booleanPreference(pref, prefHasSubscription)

    var userId: String? by stringPreference(pref, prefUserId)

    var inReviewDialogLastShowed: Long by longPreference(pref, prefInReviewDialogLastShowed)

    var castDeviceName: String? by stringPreference(pref, prefCastDeviceName)

    // Kept where LokaliseManager reads the primary language
    var primaryLanguage: String? by stringPreference(context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE), PREF_PRIMARY_LANGUAGE)

    private var _user: String? by stringPreference(pref, prefUserKey)

    fun saveUserData(user: User) {
        this.user = user
        // The id is also kept under its own key, apart from the JSON copy.
        this.userId = user.id
    }

    /**
     * trySharedLogin becomes false, not its default of true. userId, firebaseInstallationId,
     * inReviewDialogLastShowed and primaryLanguage keep their values.
     */
    fun clear() {
        trySharedLogin = false
        accessToken = null
        user = null
        hasSubscription = false
        castDeviceName = null
    }
}
