/*
 * Lists the configured languages and marks the active one. It saves a newly picked language to the
 * user profile before it switches the app locale and the help-center locale. Preparing the list
 * compares the code from lokaliseManager with each option's code. Picking an unselected option
 * stores it as the primary language and runs updateUserUseCase. Only when GetUserSuccess returns
 * is the locale changed and UserLanguageUpdated posted.
 */
package com.telrotra.profile.ui.viewModels.language

import com.telrotra.profile.common.helpers.LokaliseManager
import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.data.models.entity.user.UserProperty
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.interactor.UpdateUserUseCase
import com.telrotra.profile.domain.params.ProfileParams
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.ui.viewModels.BaseViewModel
import com.telrotra.profile.ui.viewModels.language.LanguageContract.Action
import com.telrotra.profile.ui.viewModels.language.LanguageContract.Event
import com.telrotra.profile.ui.viewModels.language.LanguageContract.State
import java.util.Locale
import zendesk.support.Support

internal class LanguageViewModel(
	private val updateUserUseCase: UpdateUserUseCase,
	private val profileAppData: ProfileAppData,
	private val lokaliseManager: LokaliseManager,
) : BaseViewModel<Event, State, Action>() {

    /**
     * The isSelected flags are written into these shared items, and the same list is posted in
     * ShowLanguages.
     */
    private val languages = profileAppData.languages

	override fun createInitialState() = State.Init

	override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.OnLanguageSelected -> handleOnLanguageSelected(event)
            is Event.PrepareLanguagesEvent -> handleOnPrepareLanguages()
            is Event.OnErrorDialogDismiss -> handleEvent(event)
        }
	}

	private fun handleOnPrepareLanguages() {
		val language = lokaliseManager.getLanguage()
		// Stays 0 when nothing matches, so the first index is reported while no option is flagged.
		// With duplicate codes the last match wins.
		var selectedPosition = 0
		languages.forEachIndexed { index, languageOption ->
			if (language == languageOption.languageCode) {
				languageOption.isSelected = true
				selectedPosition = index
			} else {
				languageOption.isSelected = false
			}
		}
		postState(State.ShowLanguages(languages, selectedPosition))
	}

	private fun handleOnLanguageSelected(event: Event.OnLanguageSelected) {
		// selectedPosition must be a valid index into languages.
		val option = languages[event.selectedPosition]
		// Picking the already active language sends no request.
		if (option.isSelected) return
		preferenceHelper.primaryLanguage = option.languageCode
		executeUpdateUserUseCase(
			option.languageCode.equals("es_419", true),
			option.languageCode,
		)
	}

	private fun handleEvent(event: Event.OnErrorDialogDismiss) {
		postState(ApiState.Idle)
	}

	override fun handleApiEvent(event: ApiEvent) {
		if (event is UserApiEvent.GetUserSuccess) handleUserUpdatedSuccess(event)
	}

	private fun handleUserUpdatedSuccess(event: UserApiEvent.GetUserSuccess) {
		val user = event.user
		// The locale follows the language the server returns. A null user still posts
		// UserLanguageUpdated.
		changeAppLanguage(user?.language)
		postAction(Action.UserLanguageUpdated)
	}

    private fun changeAppLanguage(selectedLanguage: String?) {
		selectedLanguage?.let {
			lokaliseManager.changeLocale(it)
			// Maps regional codes to help-center locales. For example, "en_GB" becomes
			// Locale("en-US") and "pt_PT" becomes "pt". Other codes pass through unchanged.
			when(it) {
                "en", "en_CA", "en_GB" -> {
                    Support.INSTANCE.setHelpCenterLocaleOverride(Locale("en-US"))
                }
                "pt_PT" -> {
                    Support.INSTANCE.setHelpCenterLocaleOverride(Locale("pt"))
                }
                "es_419" -> {
                    Support.INSTANCE.setHelpCenterLocaleOverride(Locale("es"))
                }
                "fr_CA" -> {
                    Support.INSTANCE.setHelpCenterLocaleOverride(Locale("fr"))
                }
                else -> Support.INSTANCE.setHelpCenterLocaleOverride(Locale(it))
            }
		}
	}

	private fun executeUpdateUserUseCase(isLatinAmericaCode: Boolean, languageCode: String?) {
		execute(
			updateUserUseCase,
			ProfileParams.UpdateUser(
				ProfileInfo.create(
					// the backend expects "es_XL" for Latin American Spanish
					if (isLatinAmericaCode) "es_XL" else languageCode,
					UserProperty.LANGUAGE,
				),
			),
		)
	}
}
