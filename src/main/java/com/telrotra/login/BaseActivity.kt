/*
 * Abstract base for the login screens; subclasses supply injection and their layout. onCreate
 * follows a fixed order: it injects dependencies, sets the theme from the login type and calls the
 * platform onCreate. It then watches the session so an INVALID state signs out, and listens for
 * the clear-stack broadcast. Finally it inflates the layout, overlays a progress popup and caches
 * the status bar height. The popup held in progressView drives showProgress and back handling. Any
 * screen can close the others through clearActivityStack, which sends the broadcast every
 * registered non-main instance receives.
 */
package com.telrotra.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.telrotra.login.di.CoreSubcomponent
import com.telrotra.login.sdk.LoginSDKProvider
import com.telrotra.login.sdk.LoginSetup
import com.telrotra.login.ui.BaseFragment
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.menu_inflater.LokaliseMenuInflater
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), ConnectivityInterface {
    private val TAG = BaseActivity::class.java.canonicalName
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    @Inject
    lateinit var userPreferencesHelper: UserPreferencesHelper
    @Inject
    lateinit var loginSetup: LoginSetup

    /**
     * Every instance registers this in onCreate, so one broadcast closes each open activity except
     * the one that reports itself as main.
     */
    var clearActivityStackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isMainActivity() && intent.action != null && intent.action == "clear_activity_stack") {
                finish()
            }
        }
    }

    /**
     * Built lazily from the application's login SDK on first access and cached afterwards. It
     * stays null if the application is not a LoginSDKProvider.
     */
    var coreSubcomponent: CoreSubcomponent? = null
        get() {
            if (field == null) {
                val app = this.application
                if (app is LoginSDKProvider) {
                    val loginSDK = app.provideLoginSDK()
                    field = loginSDK.mainComponent.coreComponent().create()
                }
            }
            return field
        }
        private set

    /**
     * Null until onCreate attaches the popup through addProgress.
     */
    private var progressView: TelrotraPopUp? = null
    var isHardProgress : Boolean = false

    /**
     * The fragment's simple class name serves as both its tag and its back stack entry name.
     */
    protected fun addFragmentToBackStack(@IdRes containerViewId: Int, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(containerViewId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
    }

    /**
     * add keeps the calling fragment underneath rather than replacing it. setTargetFragment links
     * the two fragments by requestCode. The commit variant does not throw if state was already
     * saved, but the transaction can then be lost.
     */
    protected fun addFragmentForResult(@IdRes containerViewId: Int, toFragment: Fragment, fromFragment: Fragment? ,requestCode: Int) {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        toFragment.setTargetFragment(fromFragment, requestCode)
        fragmentTransaction.addToBackStack(toFragment.javaClass.simpleName)
        fragmentTransaction.add(containerViewId, toFragment, toFragment.javaClass.simpleName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Looked up again on every access, so it is null whenever the current layout has no view with
     * this id.
     */
    val messageBar: MessageBar?
        get() = findViewById<View>(R.id.warning_layout) as MessageBar?

    fun showProgress(show: Boolean, isHardProgress : Boolean) {
        this.isHardProgress = isHardProgress
        showProgress(show)
    }

    /**
     * When showing, the animation is loaded from the asset named by loginSetup.loaderLottie only
     * if that name is non-empty; otherwise the popup receives a null task. Hiding also clears
     * isHardProgress.
     */
    fun showProgress(show: Boolean) {
        if(show){
            var lottieTask: LottieTask<LottieComposition>? = null
            val loaderLottie = loginSetup.loaderLottie
            if(!loaderLottie.isNullOrEmpty()){
                lottieTask = LottieHelper.fromAsset(this, loaderLottie)
            }
            progressView?.showProgress(lottieTask)
        } else {
            isHardProgress = false
            progressView?.hideProgress()
        }
    }

    /**
     * Going offline shows the bar as an error with the offline text; coming back online dismisses
     * it.
     */
    override fun onChangedConnectivity(internetON: Boolean) {
        if (messageBar != null) {
            if (internetON) {
                messageBar!!.dismiss()
            } else {
                messageBar!!.setText(getString(R.string.offline))
                messageBar!!.setType(MessageBar.ERROR)
                messageBar!!.show()
            }
        }
    }

    @LayoutRes
    protected abstract fun layoutId(): Int

    protected open fun isMainActivity(): Boolean {
        return false
    }

    abstract fun inject()

    /**
     * Injection must come first because setProperTheme reads the injected loginSetup. setTheme
     * runs before super.onCreate so the theme is in place before any view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupInjection()
        this.setProperTheme()
        UiUtils.setStatusBarColor(this, R.color.black)
        super.onCreate(savedInstanceState)
        userPreferencesHelper.sessionState.observe(this, Observer<SessionState> { sessionState ->
            if (SessionState.INVALID == sessionState) doSignOut()
        })

        // Registered for the same action string that clearActivityStack sends; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, clearActivityStackReceiver, IntentFilter("clear_activity_stack"), ContextCompat.RECEIVER_EXPORTED)
        this.setContentView(this.layoutId())
        // Must follow setContentView, because addProgress attaches the popup to the root of the
        // layout just inflated.
        progressView = addProgress(TelrotraPopUp(this)) as TelrotraPopUp
        this.calculateStatusBarHeight()
    }

    private fun setupInjection() {
        // Fails fast before inject() if the application does not provide the login SDK.
        if (application !is LoginSDKProvider) {
            throw RuntimeException("Please provide LoginSDKProvider in your application.")
        }

        inject()
    }

    /**
     * Fragments get the back press first. If none handles it, the activity handles it only when
     * there is no popup or the popup is not visible, so a visible progress popup swallows back.
     */
    override fun onBackPressed() {
        if (!BaseFragment.handleBackPressed(supportFragmentManager))
            if(progressView == null){
                super.onBackPressed()
            } else if(progressView?.getVisibility() != View.VISIBLE){
                super.onBackPressed()
            }
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait whenever the device is not already in portrait, except on API 26, where
        // the request is skipped. An IllegalStateException from the request is logged instead of
        // crashing.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            try {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } catch (e: IllegalStateException) {
                LogUtils.errorLog(this@BaseActivity, e.message)
            }

        }
    }

    override fun onDestroy() {
        unregisterReceiver(clearActivityStackReceiver)
        super.onDestroy()
    }

    fun clearActivityStack() {
        sendBroadcast(Intent("clear_activity_stack"))
    }

    fun clearPreferences() {
        preferencesHelper.clear()
        userPreferencesHelper.clear()
    }

    private fun doSignOut() {
        // Prevents the registration screen from restarting itself when the session becomes
        // invalid.
        if (this is RegisterActivity) return

        setResult(Activity.RESULT_CANCELED)
        // finishAffinity closes this task's activities. The new-task and clear-task flags then
        // start RegisterActivity as the only screen.
        finishAffinity()
        startActivity(RegisterActivity.getCallingIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * A stored height of 0 means it is not yet known. With a cached value such as 63, onFinish(63)
     * runs at once and no listener is installed. Otherwise the listener stores the top inset and
     * calls onFinish each time insets are applied, returning the insets unconsumed.
     */
    fun calculateStatusBarHeight(onFinish: (Int) -> Unit = {}) {
        if (this.preferencesHelper.statusBarHeight != 0) {
            onFinish(this.preferencesHelper.statusBarHeight)
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(this.window.decorView.rootView) { _: View?, insets: WindowInsetsCompat ->
            preferencesHelper.statusBarHeight = insets.systemWindowInsetTop
            onFinish(insets.systemWindowInsetTop)
            insets
        }
    }

    /**
     * Clears the title and shows the up arrow only when backVisible is true. whiteIndicator picks
     * the white or the black back icon.
     */
    protected open fun setUpToolbar(toolbar: Toolbar, backVisible: Boolean, whiteIndicator: Boolean) {
        this.setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(backVisible)
        supportActionBar?.setDisplayShowHomeEnabled(backVisible)
        supportActionBar?.setHomeAsUpIndicator(if (whiteIndicator) R.mipmap.ic_back_white else R.mipmap.ic_back_black)
    }


    override fun attachBaseContext(@Nullable base: Context?) {
        if (base != null) {
            // Only a non-null base is wrapped with the Lokalise context, so resources resolve
            // through it.
            super.attachBaseContext(LokaliseContextWrapper.wrap(base));
        } else {
            super.attachBaseContext(base);
        }

        LogUtils.debugLog(TAG, "attachBaseContext");
    }

    override fun getMenuInflater(): MenuInflater {
        // Menus are inflated through the Lokalise inflater rather than the default one.
        return LokaliseMenuInflater(this);
    }

    private fun setProperTheme() {
        // LIVE gets the Live theme; every other value, currently RIDE, falls back to the Ride
        // theme.
        when (loginSetup.loginType) {
            LoginType.LIVE -> setTheme(R.style.Theme_Login_Live)
            else -> setTheme(R.style.Theme_Login_Ride)
        }
    }
}
