/*
 * Gives any View a LayoutInflater built from its own context.
 */
package com.telrotra.live.android.common.extensions

import android.view.LayoutInflater
import android.view.View

val View.inflater: LayoutInflater
    get() {
        return LayoutInflater.from(context)
    }
