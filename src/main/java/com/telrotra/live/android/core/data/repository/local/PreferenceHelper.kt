/*
 * Keeps the signed-in user's session and app settings in one private SharedPreferences file, with
 * most properties bound to their own prefixed key through preference delegates. The user and
 * reminders are kept as JSON strings and converted with Gson on every read and write. saveUserData
 * stores a user together with values taken from it, and clear sets the session values back to
 * signed-out defaults.
 */
package com.telrotra.live.android.core.data.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.extensions.booleanPreference
import com.telrotra.live.android.core.common.extensions.intPreference
import com.telrotra.live.android.core.common.extensions.longPreference
import com.telrotra.live.android.core.common.extensions.stringPreference
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.user.User

class PreferenceHelper(val context: Context) {

    companion object {
        const val PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language"
        const val PREF_FILE_NAME = "telrotra_pref_file"
    }

    private val prefix = "telrotra_live_"
    private val fileName = "${prefix}file"

    private val prefTrySharedLogin = "${prefix}try_shared_login"

    private val prefUserKey = "${prefix}user"
    private val prefUserId = "${prefix}userId"
    private val prefTokenKey = "${prefix}token"
    private val prefFID = "${prefix}fid"
    private val prefHasSubscription = "${prefix}has_subscription"
    private val prefInReviewDialogLastShowed = "${prefix}in_review_dialog_last_showed"
    private val prefCastDeviceName = "${prefix}cast_device_name"
    private val prefReminders = "${prefix}reminders"
    private val prefFavoriteClubShowed = "${prefix}favorite_club_showed"
    private val prefMyClubNavigationIconActiveTrue = "${prefix}my_club_navigation_icon_active_true"
    private val prefMyClubNavigationIconActiveFalse = "${prefix}my_club_navigation_icon_active_false"

    /**
     * The delegates below call extensions on pref while the helper is built, so this lazy file is
     * opened during construction.
     */
    private val pref: SharedPreferences by lazy { context.getSharedPreferences(fileName, Context.MODE_PRIVATE) }

    /**
     * Defaults to true, but clear sets it to false, so after sign-out a shared login is not tried
     * again.
     */
    var trySharedLogin by pref.booleanPreference(prefTrySharedLogin, true)
    var accessToken by pref.stringPreference(prefTokenKey)
    private var _user by pref.stringPreference(prefUserKey)
    var firebaseInstallationId by pref.stringPreference(prefFID)
    var hasSubscription by pref.booleanPreference(prefHasSubscription)
    var userId by pref.stringPreference(prefUserId)
    var inReviewDialogLastShowed by pref.longPreference(prefInReviewDialogLastShowed)
    var castDeviceName by pref.stringPreference(prefCastDeviceName)
    private var _reminders by pref.stringPreference(prefReminders)
    var favoriteClubShowed by pref.booleanPreference(prefFavoriteClubShowed, false)

    /**
     * Holds drawable resource IDs, falling back to the bundled my-club icons until a user supplies
     * others.
     */
    private var myClubNavigationIconActiveTrue by pref.intPreference(
        prefMyClubNavigationIconActiveTrue,
        R.drawable.ic_menu_my_club_active_true
    )
    private var myClubNavigationIconActiveFalse by pref.intPreference(
        prefMyClubNavigationIconActiveFalse,
        R.drawable.ic_menu_my_club_active_false
    )

    var user: User?
        get() {
            // Returns null when no user was ever stored; otherwise Gson rebuilds the User from its
            // JSON text.
            return if (_user != null) Gson().fromJson(_user, User::class.java) else null
        }
        set(value) {
            // Gson writes null as the text "null", which the getter then reads back as a null
            // User.
            _user = Gson().toJson(value).toString()
        }

    var reminders: Map<String, @JvmSuppressWildcards Reminder>
        get() {
            val mapType = object : TypeToken<Map<String, Reminder>>() {}.type
            // Gson returns null for a missing string or for the text "null", so the getter falls
            // back to an empty map.
            val map: Map<String, Reminder>? = Gson().fromJson(_reminders, mapType)
            return map ?: emptyMap()
        }
        set(value) {
            _reminders = Gson().toJson(value)
        }

    /**
     * First is the icon for the true state, second for the false state.
     */
    fun myClubNavigationIcon() =
        Pair(myClubNavigationIconActiveTrue, myClubNavigationIconActiveFalse)

    /**
     * hasSubscription becomes false when the user has no product, and each icon falls back to its
     * default when myClub or its field is null.
     */
    fun saveUserData(user: User) {
        this.user = user
        this.hasSubscription = user.product?.hasSubscription ?: false
        this.userId = user.id

        this.myClubNavigationIconActiveTrue =
            user.myClub?.bottomNavigationIconActiveTrue
                ?: R.drawable.ic_menu_my_club_active_true
        this.myClubNavigationIconActiveFalse =
            user.myClub?.bottomNavigationIconActiveFalse
                ?: R.drawable.ic_menu_my_club_active_false
    }

    /**
     * userId, firebaseInstallationId and inReviewDialogLastShowed are left unchanged here.
     */
    fun clear() {
        trySharedLogin = false
        accessToken = null
        user = null
        hasSubscription = false
        castDeviceName = null
        reminders = mapOf()
        favoriteClubShowed = false
        myClubNavigationIconActiveTrue = R.drawable.ic_menu_my_club_active_true
        myClubNavigationIconActiveFalse = R.drawable.ic_menu_my_club_active_false
    }
}
