/*
 * Serves as the shared base for screens that inject their helpers through DaggerWrapper, inflate
 * the subclass's layoutId and put a TelrotraPopUp progress overlay on top of it. An observer on
 * userPreferencesHelper.sessionState sends the user to RegisterActivity when the session turns
 * INVALID. A receiver registered in onCreate and unregistered in onDestroy finishes the activity
 * when clearActivityStack broadcasts "clear_activity_stack", unless isMainActivity returns true.
 * The base context is wrapped with Lokalise, and menus are inflated with a Lokalise inflater.
 */
package com.telrotra.login.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.telrotra.login.ConnectivityInterface
import com.telrotra.login.TelrotraPopUp
import com.telrotra.login.LogUtils
import com.telrotra.login.LottieHelper
import com.telrotra.login.MessageBar
import com.telrotra.login.PreferencesHelper
import com.telrotra.login.R
import com.telrotra.login.RegisterActivity
import com.telrotra.login.SessionState
import com.telrotra.login.UserPreferencesHelper
import com.telrotra.login.addProgress
import com.telrotra.login.di.CoreSubcomponent
import com.telrotra.login.di.DaggerWrapper
import com.telrotra.login.di.MainComponent
import com.telrotra.login.sdk.LoginSDK
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.menu_inflater.LokaliseMenuInflater
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), ConnectivityInterface {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Set by the two-argument showProgress and reset to false whenever the progress overlay is
     * hidden.
     */
    var isHardProgress = false

    private val TAG = BaseActivity::class.java.canonicalName
    private var coreSubcomponent: CoreSubcomponent? = null
    private var mainComponent: MainComponent? = null
    private var progressView: TelrotraPopUp? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    @Inject
    lateinit var userPreferencesHelper: UserPreferencesHelper

    /**
     * onDestroy unregisters whatever this field holds, so a replacement from the setter must be in
     * place before onCreate registers it.
     */
    private var clearActivityStackReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isMainActivity() && intent.action != null && intent.action == "clear_activity_stack") {
                    finish()
                }
            }
        }

    @LayoutRes
    protected abstract fun layoutId(): Int

    /**
     * Uses replace, so the container's current fragment is removed. The class simple name is both
     * the tag and the back stack entry name. A plain commit throws IllegalStateException if it is
     * called after the state has been saved.
     */
    protected fun addFragmentToBackStack(@IdRes containerViewId: Int, fragment: Fragment) {

        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(containerViewId, fragment, fragment.javaClass.simpleName)
        transaction.addToBackStack(fragment.javaClass.simpleName)

        transaction.commit()
    }

    /**
     * Uses add rather than replace, so the previous fragment stays in the container underneath.
     * commitAllowingStateLoss lets this run even after the state has been saved.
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

    fun getMessageBar(): MessageBar? {
        // Returns null when the current layout has no warning_layout view, so callers use safe
        // calls.
        return findViewById(R.id.warning_layout) as MessageBar?
    }

    fun showProgress(show: Boolean, isHardProgress: Boolean) {
        this.isHardProgress = isHardProgress
        showProgress(show)
    }

    /**
     * progressView is null until onCreate runs, so calls made earlier do nothing. The loader
     * animation is loaded only when a loaderLottie asset is configured; otherwise null is passed.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            val loaderLottie = LoginSDK.setup.loaderLottie
            var lottie: LottieTask<LottieComposition>? = null

            if (!loaderLottie.isNullOrEmpty()) {
                lottie = LottieHelper.fromAsset(this, loaderLottie)
            }
            progressView?.showProgress(this, lottie)
        } else {
            isHardProgress = false
            progressView?.hideProgress()
        }
    }

    /**
     * Going offline shows the offline text with message type 0 in the message bar, if the layout
     * has one.
     */
    override fun onChangedConnectivity(internetON: Boolean) {
        val messageBar = getMessageBar()
        if (internetON) {
            messageBar?.dismiss()
        } else {
            messageBar?.let {
                it.text = this.getString(R.string.offline)
                it.type = 0
                it.show()
            }
        }
    }

    /**
     * Builds the subcomponent lazily and caches it. If DaggerWrapper yields null, nothing is
     * cached and the next call tries again.
     */
    open fun getCoreSubcomponent(): CoreSubcomponent? {
        if (coreSubcomponent == null) {
            coreSubcomponent =
                DaggerWrapper.getComponent(
                    application,
                    LoginSDK.setup
                )?.coreComponent()?.create()
        }
        return coreSubcomponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next statement: if it is skipped because the component is
        // null, reading the lateinit userPreferencesHelper throws
        // UninitializedPropertyAccessException. This creates its own subcomponent and does not use
        // the cached one.
        DaggerWrapper.getComponent(application, LoginSDK.setup)?.coreComponent()?.create()
            ?.inject(this)
        // The observer is bound to this activity's lifecycle, so it stops after destruction.
        userPreferencesHelper.sessionState.observe(this,
            Observer { sessionState ->
                if (SessionState.INVALID == sessionState) {
                    doSignOut()
                }
            })

        registerReceiver(
            clearActivityStackReceiver,
            IntentFilter("clear_activity_stack")
        )

        setContentView(layoutId())
        // Created after setContentView so the overlay can be attached to the inflated layout.
        progressView = addProgress(this, TelrotraPopUp(this)) as TelrotraPopUp
        // Relies on the injected preferencesHelper, so it must stay after injection.
        calculateStatusBarHeight()
    }

    override fun onBackPressed() {
        // Fragments get the first chance to handle back; if none does, back is ignored while the
        // progress overlay is visible.
        if (!BaseFragment.handleBackPressed(supportFragmentManager)) {
            if (progressView?.visibility != View.VISIBLE) {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lock to portrait, except on Android O where the request is skipped
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            try {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } catch (e: IllegalStateException) {
                // A rejected orientation request is only logged, so onResume goes on.
                LogUtils.errorLog(this, e.message)
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(clearActivityStackReceiver)
        super.onDestroy()
    }

    protected open fun isMainActivity(): Boolean {
        return false
    }

    fun clearActivityStack() {
        sendBroadcast(Intent("clear_activity_stack"))
    }

    fun signOutUser() {
        preferencesHelper.clear()
        userPreferencesHelper.clear()
    }

    /**
     * RegisterActivity is excluded, so it is not finished and relaunched on itself. finishAffinity
     * closes this task's activities, and the new-task and clear-task flags start registration as a
     * fresh task.
     */
    private fun doSignOut() {
        if (this !is RegisterActivity) {
            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
            startActivity(
                RegisterActivity.getCallingIntent(this).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    /**
     * A stored height of 0 means the height is not known yet. For example, if 63 was stored
     * earlier, onFinish(63) runs at once; otherwise the height is stored and reported on the next
     * window-insets dispatch. A real inset of 0 is never treated as cached.
     */
    fun calculateStatusBarHeight(onFinish: (Int) -> Unit = {}) {
        if (preferencesHelper.getStatusBarHeight() != 0) {
            onFinish(preferencesHelper.getStatusBarHeight())
            return
        }

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            preferencesHelper.setStatusBarHeight(insets.systemWindowInsetTop)
            onFinish(insets.systemWindowInsetTop)
            insets
        }
    }

    protected open fun setUpToolbar(
        toolbar: Toolbar?,
        backVisible: Boolean,
        whiteIndicator: Boolean
    ) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(backVisible)
        supportActionBar?.setDisplayShowHomeEnabled(backVisible)
        // A white back arrow is meant for dark toolbars; otherwise the black one is used.
        val res =
            if (whiteIndicator) R.mipmap.ic_back_white else R.mipmap.ic_back_black
        supportActionBar?.setHomeAsUpIndicator(res)
    }

    fun getClearActivityStackReceiver(): BroadcastReceiver {
        return clearActivityStackReceiver
    }

    fun setClearActivityStackReceiver(clearActivityStackReceiver: BroadcastReceiver) {
        this.clearActivityStackReceiver = clearActivityStackReceiver
    }

    override fun attachBaseContext(newBase: Context?) {
        // Only a non-null context is wrapped for Lokalise string lookups.
        if (newBase != null) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
        LogUtils.debugLog(TAG, "attachBaseContext")
    }

    override fun getMenuInflater(): MenuInflater? {
        // A new Lokalise inflater is returned on every call, so menu titles also come from
        // Lokalise.
        return LokaliseMenuInflater(this)
    }
}
