/*
 * Checks that each registration field rejects one invalid value: after Next, the pager stays on
 * the same page and the error string is shown in the field's wrapper or in the message bar. Every
 * test starts RegisterActivity as the splash does, through the helpers in RegisterFlowTest, then
 * moves the pager with the activity's own navigation calls instead of the taps and backend replies
 * that the full flows use.
 */
package com.telrotra.login

import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.login.RegisterActivity.PageNumbers
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendRule

/** The form rules: one harmless mistake each keeps the page and says what is wrong. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class ValidationTest {

    companion object {
        /** Before the first Application starts, so the SDKs it hosts talk to the stand-in. */
        @ClassRule @JvmField
        val backend = BackendRule()

    }

    @Test
    fun emailWithoutDomainEnding() {
        val activity = startRegister()
        activity.navigateToRegister()
        val page = page<SignUpFragment>(activity, PageNumbers.EMAIL)
        // The value has an @ and a domain, but nothing after a dot.
        page.emailField!!.setText("anna@example")
        next(activity)
        assertEquals(PageNumbers.EMAIL, activity.viewPager.currentItem)
        assertEquals(activity.getString(R.string.email_error), page.emailWrapper!!.error)
    }

    @Test
    fun passwordWithoutDigit() {
        val activity = startRegister()
        activity.navigateToRegister()
        activity.navigateToNextFragment()
        val page = page<SignUpFragment>(activity, PageNumbers.PASSWORD)
        // The value has eight letters and no digit, and the confirmation matches, so only the
        // digit rule can fail.
        page.passwordField!!.setText("password")
        page.confirmField!!.setText("password")
        next(activity)
        assertEquals(PageNumbers.PASSWORD, activity.viewPager.currentItem)
        assertEquals(activity.getString(R.string.password_error), page.passwordWrapper!!.error)
    }

    @Test
    fun phoneWithLetters() {
        val activity = startRegister()
        activity.navigateToPhoneScreen()
        // The letter O stands in for the zeros in a valid-looking number.
        page<VerifyRegistrationFragment>(activity, PageNumbers.VERIFY_PHONE).fieldPhone!!.setText("347OOO1122")
        next(activity)
        assertEquals(PageNumbers.VERIFY_PHONE, activity.viewPager.currentItem)
        // This error goes to the message bar, not to a field wrapper as the email and password
        // errors do.
        assertEquals(activity.getString(R.string.phoneFormatError), activity.messageBar!!.text)
    }
}
