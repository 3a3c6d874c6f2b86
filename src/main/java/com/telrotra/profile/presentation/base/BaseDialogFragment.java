/*
 * Common DialogFragment base holding the argument keys that subclasses use for dialog items and a
 * custom layout.
 */
package com.telrotra.profile.presentation.base;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    protected static final String ARGUMENT_DIALOG_ITEMS = "ARGUMENT_DIALOG_ITEMS";
    protected static final String ARGUMENT_CUSTOM_LAYOUT = "ARGUMENT_CUSTOM_LAYOUT";
}
