package com.telrotra.profile.common.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the alert dialogs of the settings screens.
 */
public class DialogFactory {

    /**
     * The first option is the positive button, the second the negative one; each button tells the
     * listener which one was pressed.
     */
    public static AlertDialog createTwoOptionDialog(Context context, String title, String message,
                                                    String positiveOption, String negativeOption,
                                                    boolean cancelable, OnDialogClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveOption, (dialog, which) -> listener.onDialogPositiveButtonClick())
                .setNegativeButton(negativeOption, (dialog, which) -> listener.onDialogNegativeButtonClick())
                .create();
    }

    public interface OnDialogClickListener {
        void onDialogPositiveButtonClick();

        void onDialogNegativeButtonClick();
    }
}
