/*
 * Base Android activity that subclass screens extend to get dependency injection, fragment
 * navigation, a progress overlay, an offline banner and a broadcast that closes the activity
 * stack. onCreate runs in a fixed order: inject through the user subcomponent, track the activity
 * in analytics, register the clear-stack receiver, inflate layoutId, attach the progress popup,
 * then read the status bar height. Connectivity monitoring starts only when a subclass calls
 * registerConnectivityReceiver; its callbacks reach onChangedConnectivity, and onDestroy removes
 * whichever mechanism was registered. The two preference helpers back the stored user, the config
 * and a cached status bar height. attachBaseContext and getMenuInflater send strings and menus
 * through Lokalise.
 */
package com.telrotra.profile.presentation.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.telrotra.android.core.data.entity.Config
import com.telrotra.profile.R
import com.telrotra.profile.common.custom.MessageBar
import com.telrotra.profile.common.custom.popup.TelrotraPopUp
import com.telrotra.profile.common.di.DaggerWrapper
import com.telrotra.profile.common.di.UserSubcomponent
import com.telrotra.profile.common.di.subcomponents.BaseSubcomponent
import com.telrotra.profile.common.extensions.addProgress
import com.telrotra.profile.common.helpers.AnalyticsHelper
import com.telrotra.profile.common.helpers.LottieHelper
import com.telrotra.profile.common.utils.LogUtils
import com.telrotra.profile.data.entity.user.UserQuery
import com.telrotra.profile.data.repository.local.PreferencesHelper
import com.telrotra.profile.data.repository.local.UserPreferencesHelper
import com.telrotra.profile.data.repository.remote.APIService
import com.telrotra.profile.data.repository.remote.ConnectivityInterface
import com.telrotra.profile.data.repository.remote.ConnectivityReceiver
import com.telrotra.profile.data.repository.remote.NetworkStatusCallback
import com.telrotra.profile.presentation.navigation.Navigator
import com.telrotra.profile.sdk.ProfileSDK
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.menu_inflater.LokaliseMenuInflater
import javax.inject.Inject

/**
 * Subclasses must supply layoutId and may override isMainActivity, getUserSubcomponent and
 * setUpToolbar; the activity passes itself as the ConnectivityInterface, so connectivity changes
 * arrive in onChangedConnectivity.
 */
abstract class BaseActivity : AppCompatActivity(),
    ConnectivityInterface {
    /**
     * These injected fields are filled by getUserSubcomponent().inject(this) in onCreate; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var userPreferencesHelper: UserPreferencesHelper
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Assigned only on the ConnectivityManager branch of registerConnectivityReceiver.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private var connectivityManager: ConnectivityManager? = null
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Set in onCreate after setContentView, so showProgress calls made before then do nothing.
     */
    private var progressView: TelrotraPopUp? = null

    /**
     * Cached so that the subcomponent is built at most once per activity instance.
     */
    private var userSubcomponent: UserSubcomponent? = null
    private var baseSubcomponent: BaseSubcomponent? = null

    private val TAG: String? = BaseActivity::class.java.canonicalName


    var isHardProgress = false

    /**
     * replace removes the fragments currently in the container before adding this one; the tag and
     * the back stack entry both use the simple class name, and a back press reverses the
     * transaction.
     */
    protected fun addFragmentToBackStack(
        containerViewId: Int,
        fragment: Fragment
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            containerViewId,
            fragment,
            fragment.javaClass.simpleName
        )
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Unlike addFragmentToBackStack, this adds on top of the container, so fromFragment stays
     * attached and can receive results through the target and requestCode; commitAllowingStateLoss
     * still commits after the state is saved, but the transaction can be lost if the activity is
     * recreated.
     */
    protected fun addFragmentForResult(
        containerViewId: Int,
        toFragment: Fragment,
        fromFragment: Fragment?,
        requestCode: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        toFragment.setTargetFragment(fromFragment, requestCode)
        transaction.addToBackStack(toFragment.javaClass.simpleName)
        transaction.add(containerViewId, toFragment, toFragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The view is looked up again on every access and is null when the current layout has no
     * warning_layout view.
     */
    val messageBar: MessageBar?
        get() = findViewById<View>(R.id.warning_layout) as MessageBar?

    protected open fun isMainActivity(): Boolean {
        return false
    }

    fun showProgress(show: Boolean, isHardProgress: Boolean) {
        // The flag is stored even when show is false, but the one-argument overload then resets
        // it, so showProgress(false, true) leaves isHardProgress false.
        this.isHardProgress = isHardProgress;
        showProgress(show)
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // A null or blank Lottie asset name leaves lottieTask null, and the popup receives no
            // animation task.
            val lottie = ProfileSDK.appData?.lottieLoader
            var lottieTask: LottieTask<LottieComposition>? = null
            if (!lottie.isNullOrBlank()) {
                lottieTask = LottieHelper.fromAsset(this, lottie)
            }
            progressView?.showProgress(this, lottieTask)
        } else {
            isHardProgress = false
            progressView?.hideProgress()
        }
    }


    override fun onChangedConnectivity(internetON: Boolean) {
        // Each use of messageBar repeats the findViewById lookup.
        if (messageBar != null) {
            if (internetON) messageBar!!.dismiss() else {
                messageBar!!.setText(getString(R.string.offline))
                messageBar!!.setType(com.telrotra.login.MessageBar.ERROR)
                messageBar!!.show()
            }
        }
    }

    open fun getUserSubcomponent(): UserSubcomponent {
        if (userSubcomponent == null) {
            // If DaggerWrapper or the subcomponent factory chain yields null, the !! below throws
            // NullPointerException.
            val component = DaggerWrapper.getComponent(application, ProfileSDK.appData)
            userSubcomponent = component?.userComponent()?.create()
        }
        return userSubcomponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because getAnalytics returns the lateinit analyticsHelper.
        getUserSubcomponent().inject(this)
        getAnalytics().trackActivity(this)
        //Register receiver for the clear_activity_stack action
        registerReceiver(clearActivityStackReceiver, IntentFilter("clear_activity_stack"))
        setContentView(layoutId())
        // The popup is added after setContentView so it attaches over the inflated layout;
        // calculateStatusBarHeight needs the injected preferencesHelper.
        progressView = addProgress(TelrotraPopUp(this)) as TelrotraPopUp
        calculateStatusBarHeight()
    }

    /**
     * @return the main resource layout of the subclass activity
     */
    @LayoutRes
    protected abstract fun layoutId(): Int

    override fun onBackPressed() {
        // Fragments get the first chance to consume the press; otherwise the activity goes back
        // only when there is no progress view or it is not visible, so a visible overlay blocks
        // back navigation.
        if(!BaseFragment.handleBackPressed(supportFragmentManager)){
            if (progressView == null) super.onBackPressed() else if (progressView!!.visibility != View.VISIBLE) super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced only when the device is not in portrait and the subclass has not
        // asked for sensor orientation; API 26 is skipped, and an IllegalStateException is logged
        // instead of propagating.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT &&
            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            try {
                // Orientation is not requested on Android O
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            } catch (e: java.lang.IllegalStateException) {
                LogUtils.errorLog(this, e.message)
            }
        }
    }

    override fun onDestroy() {
        // Both receivers are removed before super.onDestroy.
        unRegisterConnectivityReceiver()
        unregisterReceiver(clearActivityStackReceiver)
        super.onDestroy()

    }

    //Broadcasts the clear_activity_stack action
    fun clearActivityStack(){
        val intent = Intent("clear_activity_stack")
        // Every live BaseActivity registered in onCreate gets this action, and each one that is
        // not the main activity finishes.
        sendBroadcast(intent)
    }

    //Receiver that finishes every activity except the main one
    var clearActivityStackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //If it's not the Main Activity close it
            if(!isMainActivity() && intent.action != null && intent.action == "clear_activity_stack"){
                finish()
            }
        }
    }

    /**
     * onCreate does not call this, so subclasses must. From API 24 it follows the default network;
     * below that it uses a NetworkRequest with the builder's defaults. The legacy
     * CONNECTIVITY_CHANGE broadcast path runs only when no ConnectivityManager is present.
     */
    protected fun registerConnectivityReceiver() {
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            connectivityReceiver = ConnectivityReceiver(this)
            registerReceiver(connectivityReceiver, intentFilter)
        } else {
            networkCallback = NetworkStatusCallback(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager!!.registerDefaultNetworkCallback(networkCallback)
            } else {
                val builder = NetworkRequest.Builder()
                val request = builder.build()
                connectivityManager!!.registerNetworkCallback(request,
                    networkCallback)
            }
        }
    }

    private fun unRegisterConnectivityReceiver() {
        // Only the mechanism that registration chose is removed; if registerConnectivityReceiver
        // never ran, both fields are null and nothing is unregistered.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
        } else if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager!!.unregisterNetworkCallback(networkCallback)
        }
    }

    fun getUserFromPrefs(): UserQuery? {
        var user: UserQuery? = null
        try {
            // Stored JSON is parsed with the shared Gson instance; a NullPointerException during
            // parsing wipes the saved user info, and a null result is logged before returning
            // null.
            user = APIService.Creator.gson.fromJson(
                userPreferencesHelper.getUserInfo(),
                UserQuery::class.java
            )
        } catch (e: NullPointerException) {
            userPreferencesHelper.saveUserInfo(null)
        }
        if (user != null) {
            return user
        }
        LogUtils.debugLog(this, "No user logged in.")
        return null
    }

    fun getConfigFromPrefs(): Config? {
        var config: Config? = null
        try {
            // Uses the same pattern as getUserFromPrefs, but returns null without logging.
            config = APIService.Creator.gson.fromJson(
                preferencesHelper.getConfigInfo(),
                Config::class.java
            )
        } catch (e: NullPointerException) {
            preferencesHelper.saveConfigInfo(null)
        }
        return config
    }


    fun signOutUser() {
        // Both preference stores are cleared; this method does not finish any activity.
        preferencesHelper.clear()
        userPreferencesHelper.clear()
    }

    fun getAnalytics() = analyticsHelper

    fun calculateStatusBarHeight(onFinish: (height: Int) -> Unit = {}) {
        // A stored height of 0 counts as not cached. Otherwise the cached value is passed to
        // onFinish at once; for example, after 63 is stored, every later call runs onFinish(63)
        // synchronously.
        if (preferencesHelper.getStatusBarHeight() != 0) {
            onFinish(preferencesHelper.getStatusBarHeight())
            return
        }

        val rootView = window.decorView.rootView
        // The listener fires when insets are dispatched to the decor view and stores the top
        // inset, so later calls take the cached path.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val height = insets.systemWindowInsetTop
            preferencesHelper.setStatusBarHeight(height)
            onFinish(height)
            insets
        }
    }

    protected open fun setUpToolbar(myToolbar: Toolbar?, backVisible: Boolean, whiteIndicator: Boolean) {
        setSupportActionBar(myToolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(backVisible)
        supportActionBar?.setDisplayShowHomeEnabled(backVisible)
        // whiteIndicator chooses which back arrow icon is shown; the title is blanked above.
        supportActionBar?.setHomeAsUpIndicator(if(whiteIndicator) R.mipmap.ic_back_white else R.mipmap.ic_back_black)
    }

    override fun getMenuInflater(): android.view.MenuInflater {
        // Every menu inflation goes through the Lokalise inflater.
        return LokaliseMenuInflater(this)
    }

    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            // A non-null base is wrapped so resources resolve through Lokalise; a null base is
            // passed through unwrapped.
            super.attachBaseContext(LokaliseContextWrapper.wrap(base))
        } else {
            super.attachBaseContext(base)
        }
        LogUtils.debugLog(TAG!!, "attachBaseContext")
    }
}
