/*
 * Plays a splash animation, then drives login with SplashViewModel: the activity posts events and
 * reacts to the states and actions the view model emits. The Init state either plays the GIF once,
 * when "FirstTime" is true or missing, or posts the logged-in check right away; the animation
 * ending or failing to load posts the same check. Actions lead to a shared-credential lookup,
 * MainActivity, or the login SDK, whose result returns through onActivityResult as a token and
 * new-user flag.
 */
package com.telrotra.live.android.mobile.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telrotra.live.android.core.common.helpers.login.TelrotraSharedLogin
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState
import com.telrotra.live.android.core.presentation.viewmodel.splash.SplashContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.splash.SplashContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.splash.SplashContract.State
import com.telrotra.live.android.core.presentation.viewmodel.splash.SplashViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.activity.base.BaseActivity
import com.telrotra.live.android.mobile.databinding.ActivitySplashBinding
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.login.sdk.LoginSDK
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

	override val layoutId: Int = R.layout.activity_splash

	override val viewModel: SplashViewModel by inject()

	/**
	 * Life Cycle
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Only the login SDK's request code is handled here.
			LoginSDK.REQUEST_CODE -> {
				when {
					resultCode == Activity.RESULT_OK -> {
						// With a null data intent, both the token and isNewUser are null and are
						// posted as they are.
						val token = data?.getStringExtra("token")
						val isNewUser = data?.getBooleanExtra("PARAM_IS_NEW_USER", false)
						viewModel.postEvent(Event.OnUserLogIn(token, isNewUser))
					}
					else -> {
						// Any result other than RESULT_OK, cancel included, finishes the splash
						// without logging in.
						finish()
					}
				}
			}
		}
	}

	/**
	 * State
	 */
	override fun handleUIState(state: UIState) {
		state.let {
			when (it) {
				is State.Init -> handleState(it)
			}
		}
	}

	private fun handleState(state: State.Init) {
		state.let {
			// The extra defaults to true, so a launch without it plays the animation.
			if (intent.getBooleanExtra("FirstTime", true)) {
				playSplashAnimation()
			} else {
				viewModel.postEvent(Event.CheckIfUserLoggedIn)
			}
		}
	}

	/**
	 * Action
	 */
	override fun handleAction(action: UIAction) {
		when (action) {
			is Action.CheckTelrotraSharedCredentials -> handleAction(action)
			is Action.NavigateToMainScreen -> handleAction(action)
			is Action.NavigateToLoginScreen -> handleAction(action)
		}
	}

	private fun handleAction(action: Action.CheckTelrotraSharedCredentials) {
		// The lookup result goes back to the view model as an event instead of being acted on
		// here.
		TelrotraSharedLogin.checkForCredentials(this) {
			viewModel.postEvent(Event.OnTelrotraSharedCredentials(it))
		}
	}

	private fun handleAction(action: Action.NavigateToMainScreen) {
		NavigationHelper.navigateToMainActivity(this)
	}

	private fun handleAction(action: Action.NavigateToLoginScreen) {
		LoginSDK.register(this)
	}

	override fun onActivationError() {
	}

	private fun playSplashAnimation() {
		Glide.with(this).asGif()
				.load(R.raw.splash_animation)
				.listener(object : RequestListener<GifDrawable> {
					override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<GifDrawable>,
							isFirstResource: Boolean
					): Boolean {
						// A failed load still posts the check, so a missing or broken GIF does not
						// stall the splash.
						viewModel.postEvent(Event.CheckIfUserLoggedIn)
						return false
					}

					override fun onResourceReady(
							resource: GifDrawable,
							model: Any,
							target: Target<GifDrawable>?,
							dataSource: DataSource,
							isFirstResource: Boolean
					): Boolean {
						resource?.apply {
							// A loop count of 1 plays the GIF once, so onAnimationEnd fires and
							// posts the login check; if it looped forever, it would never end.
							setLoopCount(1)
							registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
								override fun onAnimationEnd(drawable: Drawable?) {
									viewModel.postEvent(Event.CheckIfUserLoggedIn)
								}
							})
						}
						// Returning false lets Glide put the drawable into imgSplash itself.
						return false
					}

				}).into(b.imgSplash)
	}

}
