/*
 * Callbacks a screen's account UI raises for image, field-update and account-deletion clicks.
 */
package com.telrotra.profile.ui.presentation.screens.account

interface AccountClickHandler {
  fun onImageClick()

  fun onUpdateFieldClick(
    userProperty: String,
    oldValue: String,
  )

  fun onDeleteAccountClick()
}
