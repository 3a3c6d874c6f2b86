/*
 * Keeps the profile screens' shared state in one process-wide singleton and opens
 * SettingsActivity. Callers either use start, which stores the user, listener and deeplink and
 * then launches the activity for a result, or intent, which stores the same values and returns the
 * Intent for the caller to launch. init separately registers the Koin modules built from the app
 * and API data. The deeplink is one-shot: getDeeplinkScreenName hands it out once and then clears
 * it.
 */
package com.telrotra.profile.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telrotra.profile.common.di.components.profileComponent
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.SettingsActivity
import org.koin.core.context.loadKoinModules

object ProfileSDK {

    /**
     * start passes this to startActivityForResult, so the launching activity gets it back in
     * onActivityResult to tell SettingsActivity's result apart.
     */
    const val REQUEST_CODE = 3333
    const val RESULT_SIGN_OUT = 3
    const val PARAM_USER = "User"

    private var userData: UserData? = null
    @JvmField
    var listener: ProfileListener? = null
    private var deeplinkScreen: String? = null

    /**
     * The app data of the old Java layer (presentation); init gives only the Compose layer's.
     */
    @JvmField
    var appData: AppData? = null


    fun getUserData(): UserData? = userData

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }

    fun getListener(): ProfileListener? = listener

    fun setListener(listener: ProfileListener?) {
        this.listener = listener
    }

    fun getDeeplinkScreen(): String? = deeplinkScreen

    fun setDeeplinkScreen(deeplinkScreen: String?) {
        this.deeplinkScreen = deeplinkScreen
    }

    /**
     * Empty counts as absent, so once getDeeplinkScreenName has reset the value to "" this returns
     * false.
     */
    fun isDeeplinkAvailable(): Boolean = !deeplinkScreen.isNullOrEmpty()

    fun getDeeplinkScreenName(): String? {
        val currentDeeplinkScreen = deeplinkScreen
        deeplinkScreen = ""
        return currentDeeplinkScreen
    }

    fun start(
        activity: Activity, userData: UserData,
        listener: ProfileListener, deeplinkScreen: String?
    ) {
        this.userData = userData
        this.listener = listener
        this.deeplinkScreen = deeplinkScreen

        activity.startActivityForResult(
            Intent(
                activity,
                SettingsActivity::class.java
            ), REQUEST_CODE
        )
        // Called right after startActivityForResult so the slide animation applies to this
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun intent(
        context: Context, userData: UserData,
        listener: ProfileListener,
        deeplinkScreen: String?
    ): Intent {
        this.userData = userData
        this.listener = listener
        this.deeplinkScreen = deeplinkScreen

        return Intent(context, SettingsActivity::class.java)
    }

    /**
     *
     * Initialize all koin dependencies for SDK.
     *
     * @param appData - App data to init library.
     * @param apiData - Api data to init library.
     */
    fun init(appData: ProfileAppData, apiData: ProfileApiData) {
        loadKoinModules(
            profileComponent(
                appData,
                apiData
            )
        )
    }
}
