/*
 * Fragment versions of the message dialog and result-launcher helpers. They forward to the Context
 * dialog functions and to the fragment's own registerForActivityResult.
 */
package com.telrotra.live.android.core.common.extensions

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showMessageDialog(
    title: String?,
    message: String?,
    onDismiss: DialogInterface.OnDismissListener? = null
) {
    // When the fragment is not attached, its context is null and no dialog is shown.
    context?.showMessageDialog(title, message, onDismiss)
}

fun Fragment.showMessageDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onDismiss: DialogInterface.OnDismissListener? = null
) {
    context?.showMessageDialog(title, message, onDismiss)
}

/**
 * This must be registered before the fragment is created, for example as a property initializer.
 */
fun Fragment.activityResultLauncher(callback: ActivityResultCallback<ActivityResult>):
    ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
