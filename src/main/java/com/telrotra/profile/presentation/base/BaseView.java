/*
 * Callbacks a presenter uses to drive a screen's error, retry and loading states.
 */
package com.telrotra.profile.presentation.base;

import android.content.Context;

public interface BaseView {

    void showError(String message);

    void showRetry();

    void hideRetry();

    void showLoading();

    void hideLoading();

    Context context();
}
