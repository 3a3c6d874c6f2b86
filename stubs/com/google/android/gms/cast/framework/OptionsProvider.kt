// Stand-in for Google Cast's OptionsProvider, CastOptions and SessionProvider
// (play-services-cast-framework is served by no registry here): how an app names its receiver.
package com.google.android.gms.cast.framework

import android.content.Context

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions?

    fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>?
}

class CastOptions private constructor(val receiverApplicationId: String?) {
    class Builder {
        private var receiverApplicationId: String? = null

        fun setReceiverApplicationId(id: String) = apply { receiverApplicationId = id }

        fun build() = CastOptions(receiverApplicationId)
    }
}

abstract class SessionProvider
