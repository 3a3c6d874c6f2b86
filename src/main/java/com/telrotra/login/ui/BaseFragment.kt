/*
 * Gives fragments a shared base that binds the layout with ButterKnife, takes a navigation
 * callback from the host, and passes message bar, progress, component and preference access to the
 * hosting BaseActivity. Subclasses build their view in inflateView, usually through bindLayout,
 * which stores the Unbinder that onDestroyView releases. Back presses travel down the fragment
 * tree: handleBackPressed offers them to each visible BaseFragment child, whose onBackPressed
 * recurses into its own children before popping its child back stack. Most host helpers check the
 * activity type first and do nothing, or return null, when there is no activity or it is not a
 * BaseActivity.
 */
package com.telrotra.login.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.telrotra.login.BaseActivity
import com.telrotra.login.FragNavTransactionOptions
import com.telrotra.login.LogUtils
import com.telrotra.login.MessageBar
import com.telrotra.login.PreferencesHelper
import com.telrotra.login.UiUtils
import com.telrotra.login.UserPreferencesHelper
import com.telrotra.login.di.CoreSubcomponent
import com.telrotra.login.di.HasComponent

abstract class BaseFragment : BaseFragmentImpl() {
    /**
     * Host callback for pushing or adding fragments; it is null until onAttach or onCreateView
     * finds a context that implements FragmentNavigation, and null again after onDestroyView.
     */
    var mFragmentNavigation: FragmentNavigation? = null
    private var fragmentTitle: String? = null
    /**
     * Only bindLayout assigns this, and onDestroyView unbinds it unconditionally, so inflateView
     * must go through bindLayout or destroying the view throws for an uninitialized lateinit
     * property.
     */
    protected lateinit var unbinder: Unbinder

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    open fun canGoBack(): Boolean {
        return true
    }

    protected fun bindLayout(inflater: LayoutInflater, layout: Int, container: ViewGroup?, attachToRoot: Boolean): View {
        val view = inflater.inflate(layout, container, attachToRoot)
        // Binds the annotated views of this fragment to the new view; the returned Unbinder is
        // kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This check is needed because onAttach does not run again when only the view is
        // recreated, so without it the callback would stay null after a view rebuild.
        val host = context
        if (host is FragmentNavigation) {
            this.mFragmentNavigation = host
        }
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            this.mFragmentNavigation = context
        }
    }

    /**
     * Null values are ignored; any other value is only written to the debug log.
     */
    override fun updateView(value: Any?) {
        if (value != null)
            debugLog("Updated: $value")
    }

    /**
     * Each showSnackMessage overload hides the action button before setting text and type, so a
     * button left visible by an earlier caller does not carry over; the overloads differ only in
     * taking a string or a string resource id, and in using the bar's default duration or the
     * given one widened to Long.
     */
    fun showSnackMessage(message: String?, type: Int) {
        if (activity != null && activity is BaseActivity) {
            val messageBar = (activity as BaseActivity).messageBar
            messageBar?.actionBtn?.visibility = View.GONE
            messageBar?.setText(message)
            messageBar?.setType(type)
            messageBar?.show()
        }
    }

    fun showSnackMessage(message: String?, type: Int, duration: Int) {
        if (activity != null && activity is BaseActivity) {
            val messageBar = (activity as BaseActivity).messageBar
            messageBar?.actionBtn?.visibility = View.GONE
            messageBar?.setText(message)
            messageBar?.setType(type)
            messageBar?.show(duration.toLong())
        }
    }

    fun showSnackMessage(message: Int, type: Int) {
        if (activity != null && activity is BaseActivity) {
            val messageBar = (activity as BaseActivity).messageBar
            messageBar?.actionBtn?.visibility = View.GONE
            messageBar?.setText(this.requireActivity().getString(message))
            messageBar?.setType(type)
            messageBar?.show()
        }
    }

    fun showSnackMessage(message: Int, type: Int, duration: Int) {
        if (activity != null && activity is BaseActivity) {
            val messageBar = (activity as BaseActivity).messageBar
            messageBar?.actionBtn?.visibility = View.GONE
            messageBar?.setText(this.requireActivity().getString(message))
            messageBar?.setType(type)
            messageBar?.show(duration.toLong())
        }
    }

    /**
     * Gives the host's message bar to callers that need more than showSnackMessage sets, or null
     * when there is no BaseActivity host.
     */
    val snackMessage: MessageBar?
        get() {
            if (activity != null && activity is BaseActivity) {
                return (activity as BaseActivity).messageBar
            }
            return null
        }

    fun dismissSnackMessage() {
        if (activity != null && activity is BaseActivity) {
            val messageBar = (activity as BaseActivity).messageBar
            messageBar?.dismiss()
        }
    }

    /**
     * Null input does nothing.
     */
    fun dismissSnackMessage(snackbar: MessageBar?) {
        if (snackbar != null) {
            snackbar.dismiss()
        }
    }

    open fun onChangedConnectivity(internetON: Boolean): Boolean {
        return false
    }

    protected fun debugLog(message: String) {
        LogUtils.debugLog(this, message)
    }

    protected fun errorLog(message: String) {
        LogUtils.errorLog(this, message)
    }

    protected fun clearActivityStack() {
        if (activity != null && activity is BaseActivity) {
            val baseActivity = this.activity as BaseActivity?
            baseActivity?.clearActivityStack()
        }
    }

    /**
     * Throws NullPointerException when there is no activity, and ClassCastException when the
     * activity is not a HasComponent or its component is not of the requested type.
     */
    protected fun <C> getComponent(componentType: Class<C>): C {
        return componentType.cast((activity as HasComponent<*>?)!!.component)
    }

    open fun onHuaweiDevice() {}

    open fun onSkipApp() {}

    // Visible child fragments handle back first, then the child back stack is popped
    protected open fun onBackPressed(): Boolean {
        // handleBackPressed recurses through nested BaseFragments, so the deepest visible one that
        // handles back wins before any stack is popped.
        val fragmentManager = childFragmentManager
        if (handleBackPressed(fragmentManager)) {
            return true
        }
        // A fragment whose userVisibleHint is false leaves its child back stack alone and returns
        // false.
        if (userVisibleHint && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The callback is cleared with the view and set again in onAttach and onCreateView.
        this.mFragmentNavigation = null
        unbinder.unbind()
        super.onDestroyView()
    }

    val coreSubcomponent: CoreSubcomponent?
        get() = if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).coreSubcomponent
        } else null

    fun addFocusListenerForSoftKeyboard(editText: EditText) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                UiUtils.hideSoftKeyboard(v, editText.context)
            } else {
                UiUtils.showSoftKeyboard(v)
            }
        }
        // The key event is null when the action comes from the soft keyboard's action button; for
        // Next the field is tagged "next" and focus moves right if a view is found there, and
        // returning false lets the default action still run.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editText.tag = "next"
                    editText.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                }
            }
            false
        }
    }

    protected fun showProgress(show: Boolean, isHardProgress: Boolean) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showProgress(show, isHardProgress)
        }
    }


    protected fun showProgress(show: Boolean) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showProgress(show)
        }
    }

    fun getFragmentTitle(): String? {
        return fragmentTitle
    }

    fun setFragmentTitle(fragmentTitle: String?) {
        this.fragmentTitle = fragmentTitle
    }

    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions)
        fun addFragment(toFragment: Fragment, requestCode: Int)
    }

    /**
     * These two accessors cast without checking, so reading them with no activity or under another
     * activity type throws.
     */
    val preferencesHelper: PreferencesHelper?
        get() = (activity as BaseActivity).preferencesHelper

    val userPreferencesHelper: UserPreferencesHelper?
        get() = (activity as BaseActivity).userPreferencesHelper

    /**
     * Clears the app preferences first and then the user preferences; nothing else is reset here.
     */
    fun signOutUser(preferencesHelper: PreferencesHelper, userPreferencesHelper: UserPreferencesHelper) {
        preferencesHelper.clear()
        userPreferencesHelper.clear()
    }

    companion object {
        /**
         * Visible BaseFragments are tried in the manager's list order and the search stops at the
         * first that handles back; it returns false for a null manager, an empty list, or when
         * none handles it.
         */
        fun handleBackPressed(fm: FragmentManager?): Boolean {
            if (fm != null) {
                val fragmentList = fm.fragments
                for (frag in fragmentList) {
                    if (frag != null && frag.isVisible) {
                        if (frag is BaseFragment) {
                            if (frag.onBackPressed()) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}
