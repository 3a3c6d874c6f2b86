/*
 * Enumerates the dialog kinds: camera, gallery and image picker.
 */
package com.telrotra.profile.ui.presentation.dialog

enum class DialogTypes {
    CAMERA, GALLERY, IMAGE_PICKER
}
