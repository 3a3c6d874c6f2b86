/*
 * Runs the login SDK's flows end to end under Robolectric. A splash with no stored token starts
 * RegisterActivity for a result, and the test fills fields on the pager's fragments, taps the
 * toolbar's Next and lets the main looper run the backend's answers. Robolectric only records the
 * activities that are started, so results are handed back by hand with receiveResult. The
 * top-level helpers are also used by ValidationTest and chain in a fixed order:
 * splashWithoutToken, then startRegister, then goToSignIn or page, click and next, with waitFor
 * after any step that needs the backend's reply.
 */
package com.telrotra.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.SplashActivity
import com.telrotra.login.RegisterActivity.PageNumbers
import com.telrotra.login.sdk.LoginSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendRule
import java.time.Duration

/** The jobs of the login SDK, through RegisterActivity as the splash starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class RegisterFlowTest {

    companion object {
        /** Before the first Application starts, so the SDKs it hosts talk to the stand-in. */
        @ClassRule @JvmField
        val backend = BackendRule()

    }

    @Test
    fun signIn() {
        // The splash is kept so that its recorded request can be answered with RegisterActivity's
        // result further down.
        val splash = splashWithoutToken()
        val activity = signInWith("anna@example.com", splash)
        // Finishing is the sign that RegisterActivity has set its result after the backend
        // accepted the credentials.
        waitFor { activity.isFinishing }
        assertResult(activity, newUser = false)

        // back in the splash: the token is stored and the main screen opens
        shadowOf(splash).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The splash handles the result asynchronously, so the looper runs until it has started
        // its next activity.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // Unlike the peek above, nextStartedActivity removes the intent it returns.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun signUp() {
        val activity = startRegister()
        click(page<WelcomeRegisterFragment>(activity, PageNumbers.WELCOME), R.id.btn_email)
        // The email is not yet known to the backend, so Next leads to the password page and not to
        // LOGIN as it does in goToSignIn.
        page<SignUpFragment>(activity, PageNumbers.EMAIL).emailField!!.setText("new.fan@example.com")
        next(activity)
        // Moving on from the email page needs the backend's answer, so only waitFor can see the
        // new page.
        waitFor { activity.viewPager.currentItem == PageNumbers.PASSWORD }
        page<SignUpFragment>(activity, PageNumbers.PASSWORD).run {
            // Both fields hold the same value and it contains digits, so neither the match rule
            // nor the digit rule stops the page.
            passwordField!!.setText("Goal2024x")
            confirmField!!.setText("Goal2024x")
        }
        next(activity)
        // This is asserted at once: next already idles the main looper, and this step waits on
        // nothing from another thread.
        assertEquals(PageNumbers.VERIFY_PHONE, activity.viewPager.currentItem)

        // the country picker: Italy
        val phonePage = page<VerifyRegistrationFragment>(activity, PageNumbers.VERIFY_PHONE)
        click(phonePage, R.id.country_code_holder)
        // The picker is only recorded, so it is built from the same intent and its result is
        // relayed back below.
        val pickerRequest = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountryCodeActivity::class.java, pickerRequest.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.country_code_picker)!!
        // The country list fills asynchronously; a count above 100 means it has loaded before the
        // search text is typed.
        waitFor { list.adapter!!.itemCount > 100 }
        picker.findViewById<TextView>(R.id.edit_text)!!.text = "italy"
        // Advancing the looper's clock by a second also runs any task that the search posted with
        // a delay, so the list is already filtered when its first row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // This returns the picked country to the phone page the way onActivityResult would.
        shadowOf(activity).receiveResult(pickerRequest.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+39", phonePage.fieldCountryCode!!.text.toString())

        phonePage.fieldPhone!!.setText("3470001122")
        next(activity)
        // The phone page moves on only after the backend has taken the number and recorded an SMS
        // code.
        waitFor { activity.viewPager.currentItem == PageNumbers.VERIFY_CODE }
        // the stand-in "sends" the SMS code to its log; a tester reads it there
        page<VerifyRegistrationFragment>(activity, PageNumbers.VERIFY_CODE).tempCodeField!!.setText(backend.server.lastSmsCode())
        next(activity)
        waitFor { activity.isFinishing }
        // A fresh sign-up must set the new-user flag to true in the result.
        assertResult(activity, newUser = true)
    }

    @Test
    fun resetPasswordFromTheSignInPage() {
        val activity = startRegister()
        goToSignIn(activity, "marco@example.com")
        // Forgot password is handled on the LOGIN page itself, so the reset page is reached
        // without a backend call.
        click(page<SignUpFragment>(activity, PageNumbers.LOGIN), R.id.btn_forgot_password)
        assertEquals(PageNumbers.RESET_PASSWORD, activity.viewPager.currentItem)
        page<SignUpFragment>(activity, PageNumbers.RESET_PASSWORD).emailField!!.setText("marco@example.com")
        next(activity)
        // After the reset request the pager returns to WELCOME, and the message bar explains what
        // happens next.
        waitFor { activity.viewPager.currentItem == PageNumbers.WELCOME }
        assertEquals(activity.getString(R.string.passExplain1), activity.messageBar!!.text)
    }

    @Test
    fun unverifiedOrReverifyLeadsToThePhoneOrCodePage() {
        // The first seeded account is unverified and lands on the phone page; the second needs
        // verifying again and lands on RE_VERIFY_PHONE instead.
        val unverified = signInWith("luca@example.com")
        waitFor { unverified.viewPager.currentItem == PageNumbers.VERIFY_PHONE }
        val reverify = signInWith("sara@example.com")
        waitFor { reverify.viewPager.currentItem == PageNumbers.RE_VERIFY_PHONE }
    }

    @Test
    fun socialPage() {
        val activity = startRegister()
        click(page<WelcomeRegisterFragment>(activity, PageNumbers.WELCOME), R.id.btn_social)
        val social = page<SocialRegisterFragment>(activity, PageNumbers.SOCIAL_LOGIN)

        // Facebook: its login activity is asked; it answers without a token, which the page shows as an error
        click(social, R.id.view_facebook)
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component!!.className)
        // The answer carries RESULT_OK but no data intent, so the page has no token to read and
        // shows the message checked below.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, null)
        assertEquals("Unexpected call to LoginManager.onActivityResult", activity.messageBar!!.text)

        // Google: the sign-in hub is asked; the stand-in answers with a signed-in account of the backend
        click(social, R.id.view_google)
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals(123, google.requestCode)
        // The account carries the email of a user the backend already has, which is why
        // assertResult expects newUser to be false.
        val account = GoogleSignInAccount.zab("""{"id":"g-anna","tokenId":"google-id-token","email":"anna@example.com",
            "givenName":"Anna","familyName":"Rossi","expirationTime":4102444800,"obfuscatedIdentifier":"g-anna","grantedScopes":[]}""")
        // These two extras are where the sign-in result is read from; a success status with a
        // signed-in account lets the page ask the backend for a token.
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        waitFor { activity.isFinishing }
        assertResult(activity, newUser = false)
    }

    @Test
    fun countrySearchWithACapitalFindsTheCountry() {
        // The picker is opened directly, without the registration pages, so that only its search
        // is tested.
        val intent = CountryCodeActivity.getCallingIntent(RuntimeEnvironment.getApplication()).putExtra("showCallingCode", true)
        val picker = Robolectric.buildActivity(CountryCodeActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.country_code_picker)!!
        waitFor { list.adapter!!.itemCount > 100 }
        picker.findViewById<TextView>(R.id.edit_text)!!.text = "Italy"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A capitalised query must still leave rows after the filter has run.
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun backFromTheFirstPageCancels() {
        val activity = startRegister()
        assertEquals(PageNumbers.WELCOME, activity.viewPager.currentItem)
        // On the first page, back finishes the activity instead of moving the pager back.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * This checks the contract the splash relies on: RESULT_OK and an access token, with the
     * new-user flag matching the flow.
     */
    private fun assertResult(activity: RegisterActivity, newUser: Boolean) {
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertNotNull(result.resultIntent.getStringExtra(LoginSDK.PARAM_ACCESS_TOKEN))
        // The default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by chance.
        assertEquals(newUser, result.resultIntent.getBooleanExtra(LoginSDK.PARAM_IS_NEW_USER, !newUser))
    }
}

/** The login SDK's email sign-in with the seeded password, from the page the splash opens. */
fun signInWith(email: String, splash: SplashActivity = splashWithoutToken()): RegisterActivity {
    // The default argument builds a new splash, so callers that need the splash's result later
    // must pass their own in.
    val activity = startRegister(splash)
    goToSignIn(activity, email)
    // This is the password the backend's accounts are seeded with; a different one would leave the
    // page on LOGIN.
    page<SignUpFragment>(activity, PageNumbers.LOGIN).passwordField!!.setText("Passw0rd!")
    next(activity)
    return activity
}

/** Email page, then the sign-in page once the backend says the email exists. */
fun goToSignIn(activity: RegisterActivity, email: String) {
    click(page<WelcomeRegisterFragment>(activity, PageNumbers.WELCOME), R.id.btn_email)
    page<SignUpFragment>(activity, PageNumbers.EMAIL).emailField!!.setText(email)
    next(activity)
    waitFor { activity.viewPager.currentItem == PageNumbers.LOGIN }
    // The LOGIN page must carry over the email typed on the EMAIL page.
    assertEquals(email, page<SignUpFragment>(activity, PageNumbers.LOGIN).emailField!!.text.toString())
}

/** The app's splash with no token stored: it calls LoginSDK.register. */
fun splashWithoutToken(): SplashActivity {
    // what the manifest's FacebookInitProvider does on a device; Robolectric starts no providers
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // setup() takes the splash through create, start and resume, which is where its start of the
    // login SDK is awaited below.
    return Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("FirstTime", false)).setup().get()
}

/** RegisterActivity as the splash starts it: through LoginSDK.register, for request 1234. */
fun startRegister(splash: SplashActivity = splashWithoutToken()): RegisterActivity {
    // The splash starts registration after an asynchronous step, so the looper runs until the
    // request is recorded.
    waitFor { shadowOf(splash).peekNextStartedActivityForResult() != null }
    val started = shadowOf(splash).nextStartedActivityForResult
    // This proves the activity came through LoginSDK's own request and not through some other
    // start.
    assertEquals(LoginSDK.REQUEST_CODE, started.requestCode)
    val activity = Robolectric.buildActivity(RegisterActivity::class.java, started.intent).setup().get()
    // This lets the pager's first page settle before callers look up its fragments.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * The cast is unchecked: asking for the wrong fragment type only fails when the caller uses the
 * result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> page(activity: RegisterActivity, position: Int): T = activity.navController.getRegisteredFragment(position) as T

fun click(page: androidx.fragment.app.Fragment, id: Int) {
    // This throws if the fragment has no view yet or has no view with that id.
    page.requireView().findViewById<View>(id)!!.performClick()
    // Work posted by the click is run before the caller asserts anything.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The toolbar's Next. */
fun next(activity: RegisterActivity) {
    // Next is the action view of the toolbar's menu item, not an item click.
    activity.btnNext.actionView!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until the backend's answers are handled. */
fun waitFor(done: () -> Boolean) {
    // The wait gives up after 10 seconds with an IllegalStateException reading timed out; between
    // checks it sleeps 10 ms so that background replies can arrive.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
