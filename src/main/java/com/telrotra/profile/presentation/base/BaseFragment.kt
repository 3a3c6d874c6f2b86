/*
 * Base class for fragments hosted by a BaseActivity. Subclasses supply their view through
 * inflateView, normally by way of bindLayout, which inflates the layout and binds ButterKnife. The
 * unbinder it stores is released in onDestroyView. Most helpers first check that the host is a
 * BaseActivity and then forward to it (analytics, preferences, message bar, progress); otherwise
 * they return null or do nothing. Back presses travel down the child fragment managers:
 * handleBackPressed and onBackPressed call each other recursively.
 */
package com.telrotra.profile.presentation.base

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
import com.telrotra.android.core.data.entity.Config
import com.telrotra.profile.common.custom.MessageBar
import com.telrotra.profile.common.di.HasComponent
import com.telrotra.profile.common.helpers.AnalyticsHelper
import com.telrotra.login.FragNavTransactionOptions
import com.telrotra.profile.common.utils.LogUtils
import com.telrotra.profile.common.utils.UiUtils
import com.telrotra.profile.data.entity.user.UserQuery
import com.telrotra.profile.data.repository.local.PreferencesHelper
import com.telrotra.profile.data.repository.local.UserPreferencesHelper
import com.telrotra.profile.presentation.navigation.Navigator
import javax.inject.Inject

abstract class BaseFragment : BaseFragmentImpl() {

    /**
     * Assigned only in bindLayout, while onDestroyView unbinds it unconditionally. So inflateView
     * must go through bindLayout, or destroying the view throws on this uninitialized lateinit.
     */
    protected lateinit var unbinder: Unbinder
    @Inject
    protected lateinit var navigator: Navigator
    var fragmentTitle: String? = null

    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * FragmentNavigation.
     */
    var mFragmentNavigation: FragmentNavigation? = null

    protected abstract fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    /**
     * Bind with butter knife
     */
    protected fun bindLayout(
        inflater: LayoutInflater,
        layout: Int,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val view = inflater.inflate(layout, container, attachToRoot)
        // Binds this fragment's annotated fields to views inside the inflated hierarchy; the
        // returned unbinder is what onDestroyView later releases.
        unbinder = ButterKnife.bind(this, view)
        return view
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs on every view creation, so a fragment whose view is recreated (for example after
     * returning from the back stack) is tracked again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).getAnalytics().trackFragment(this@BaseFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FragmentNavigation) {
            mFragmentNavigation = context
        }
    }

    override fun onDetach() {
        // Cleared before the detach completes so the fragment keeps no navigation reference to an
        // activity it has left.
        mFragmentNavigation = null
        super.onDetach()
    }

    /**
     * @return User from preferences.
     */
    val userFromPrefs: UserQuery?
        get() {
            if (activity != null && activity is BaseActivity) {
                return (activity as BaseActivity).getUserFromPrefs()
            }
            return null
        }


    /**
     * @return Config from preferences.
     */
    val configFromPrefs: Config?
        get() {
            if (activity != null && activity is BaseActivity) {
                return (activity as BaseActivity).getConfigFromPrefs()
            }
            return null
        }

    fun getAnalytics(): AnalyticsHelper? {
        if (activity != null && activity is BaseActivity) {
            return (activity as BaseActivity).getAnalytics()
        }
        return null
    }

    /**
     * Default hook that ignores the connectivity change and returns false; subclasses override it
     * to react.
     */
    open fun onChangedConnectivity(internetON: Boolean): Boolean {
        return false
    }

    /**
     * All four overloads hide the action button before showing, so text-only messages never keep a
     * button left from an earlier use of the shared bar. They do nothing when the host has no
     * message bar.
     */
    fun showSnackMessage(message: String, type: Int) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).messageBar?.let {
                it.actionBtn.visibility = View.GONE
                it.setText(message)
                it.setType(type)
                it.show()
            }
        }
    }

    fun showSnackMessage(message: String, type: Int, duration: Int) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).messageBar?.let {
                it.actionBtn.visibility = View.GONE
                it.setText(message)
                it.setType(type)
                // The Int duration is widened to Long for MessageBar.show; the two-argument
                // overloads use its default duration instead.
                it.show(duration.toLong())
            }
        }
    }

    fun showSnackMessage(message: Int, type: Int) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).messageBar?.let {
                it.actionBtn.visibility = View.GONE
                // Resolves the string resource through the host activity, which the check above
                // has already confirmed is attached.
                it.setText(requireActivity().getString(message))
                it.setType(type)
                it.show()
            }
        }
    }

    fun showSnackMessage(message: Int, type: Int, duration: Int) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).messageBar?.let {
                it.actionBtn.visibility = View.GONE
                it.setText(requireActivity().getString(message))
                it.setType(type)
                it.show(duration.toLong())

            }
        }
    }

    /**
     * Default lets the host navigate back; subclasses return false to block it.
     */
    open fun canGoBack(): Boolean {
        return true
    }

    fun getSnackMessage(): MessageBar? {
        if (activity != null && activity is BaseActivity) {
            return (activity as BaseActivity).messageBar
        }

        return null
    }

    fun dismissSnackMessage() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).messageBar?.let {
                it.dismiss()
            }
        }
    }

    /**
     * Dismisses a bar the caller kept from getSnackMessage; a null bar is ignored.
     */
    fun dismissSnackMessage(snackBar: MessageBar?) {
        snackBar?.let {
            it.dismiss()
        }
    }

    protected fun debugLog(message: String) {
        LogUtils.debugLog(this, message)
    }

    protected fun errorLog(message: String) {
        LogUtils.errorLog(this, message)
    }

    protected fun clearActivityStack() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).clearActivityStack()
        }
    }

    /**
     * Get Injection Component
     *
     * @param <C>           type
     * @param componentType component class
     * @return component
     */
    protected fun <C> getComponent(componentType: Class<C>): C {
        // Precondition: the fragment is attached and the host implements HasComponent with a
        // component of type C. Otherwise the cast throws rather than returning null.
        return componentType.cast((activity as HasComponent<*>).component)
    }

    /**
     * Passes the back event to the visible child BaseFragments; if none handles it,
     * pops the child back stack when this fragment is visible to the user.
     *
     * @return `true`, if the back event was handled
     */
    protected open fun onBackPressed(): Boolean {
        // Children get the first chance. Each visible child BaseFragment runs this same method on
        // its own children, so the deepest visible fragment handles the press first.
        var result = handleBackPressed(childFragmentManager)
        //perform back action
        if (!result) {
            // Example: no child handles it, the fragment is user-visible and the child back stack
            // holds 2 entries, so one is popped and true is returned. With 0 entries the result
            // stays false and the event bubbles up to the caller.
            if (userVisibleHint && childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                result = true
            }
        }
        return result
    }

    override fun onDestroyView() {
        // Unbinding before super drops the bound view references while the fragment itself may
        // outlive its view.
        unbinder.unbind()
        super.onDestroyView()
    }

    fun addFocusListenerForSoftKeyboard(editText: EditText) {
        // Leaving the field hides the keyboard and entering it shows the keyboard, so focus moves
        // between fields drive the keyboard state.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                UiUtils.hideSoftKeyboard(view, editText.context)
            } else {
                UiUtils.showSoftKeyboard(view)
            }
        }
        editText.setOnEditorActionListener { _, actionId, event ->
            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Marks this field as having been left with the Next action before focus moves
                    // to the view on its right, if any.
                    editText.tag = "next"
                    editText.focusSearch(View.FOCUS_RIGHT)?.requestFocus()

                }
            }
            // Returning false leaves the default IME handling of the action in place.
            false
        }
    }

    protected fun showProgress(show: Boolean, isHardProgress: Boolean) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showProgress(show = show, isHardProgress = isHardProgress)
        }
    }

    /**
     * Unlike the checked helpers, these cast directly, so reading them while detached or under a
     * non-BaseActivity host throws.
     */
    val preferencesHelper: PreferencesHelper
        get() = (activity as BaseActivity).preferencesHelper

    val userPreferencesHelper: UserPreferencesHelper
        get() = (activity as BaseActivity).userPreferencesHelper

    protected fun showProgress(show: Boolean) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showProgress(show = show)
        }
    }

    /**
     * Clears whichever helper instances are passed in, not necessarily this fragment's own
     * preferencesHelper and userPreferencesHelper.
     */
    fun signOutUser(
        preferencesHelper: PreferencesHelper,
        userPreferencesHelper: UserPreferencesHelper
    ) {
        preferencesHelper.clear()
        userPreferencesHelper.clear()
    }

    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions)
        fun addFragment(toFragment: Fragment, requestCode: Int)
    }

    /**
     * Default implementation only logs non-null data; subclasses override it to refresh their UI.
     */
    override fun updateView(data: Any?) {
        data?.let {
            LogUtils.debugLog(this, "Updated: $data")
        }
    }

    companion object {
        /**
         * Passes the back event to the visible child BaseFragments until one of them handles it
         *
         * @param fm current fragments manager
         * @return boolean value, if the event was handled by any fragment
         */
        fun handleBackPressed(fm: FragmentManager?): Boolean {
            if (fm != null) {
                // Walks the manager's fragments in order and stops at the first visible
                // BaseFragment that handles the event. Hidden fragments and fragments that are not
                // BaseFragments are skipped, and a null manager yields false.
                for (fragment in fm.fragments) {
                    if (fragment != null && fragment.isVisible) {
                        if (fragment is BaseFragment && fragment.onBackPressed()) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
