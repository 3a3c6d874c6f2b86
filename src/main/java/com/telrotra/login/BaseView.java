/*
 * Declares what a presenter may ask of its view: loading, retry and error display, plus its
 * Context.
 */
package com.telrotra.login;

import android.content.Context;

public interface BaseView
{
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();
}
