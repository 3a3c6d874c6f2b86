/*
 * Supplies the Cast framework's options: a CastOptions built around one receiver application ID,
 * and no additional session providers beyond the default.
 */
package com.telrotra.live.android.ui.presentation.player

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CustomCastProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions? {
        val builder = CastOptions.Builder().setReceiverApplicationId("YOUR_CAST_APP_ID")
        return builder.build()
    }

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        // Returning null means no extra session providers are registered.
        return null
    }
}
