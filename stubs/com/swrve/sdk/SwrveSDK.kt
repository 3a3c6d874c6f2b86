// Stand-in for the Swrve SDK (no registry here serves it): engagement events, user updates and
// identities are accepted and sent nowhere; there are no campaigns, so no embedded message comes.
package com.swrve.sdk

import android.app.Application
import com.swrve.sdk.config.SwrveConfig

interface ISwrveBase<T, C> {
    fun event(name: String, payload: Map<String, String>?)
    fun userUpdate(attributes: Map<String, String>)
}

interface SwrveIdentityResponse {
    fun onSuccess(status: String, swrveId: String)
    fun onError(responseCode: Int, errorMessage: String)
}

object SwrveSDK {
    private var instance: ISwrveBase<Any, SwrveConfig>? = null
    var registrationId: String? = null
        private set

    @JvmStatic
    fun createInstance(application: Application, appId: Int, apiKey: String, config: SwrveConfig?): ISwrveBase<Any, SwrveConfig> =
        object : ISwrveBase<Any, SwrveConfig> {
            override fun event(name: String, payload: Map<String, String>?) {}
            override fun userUpdate(attributes: Map<String, String>) {}
        }.also { instance = it }

    /** As in the SDK, only after createInstance. */
    @JvmStatic
    fun getInstance(): ISwrveBase<Any, SwrveConfig> =
        instance ?: throw RuntimeException("Please call SwrveSDK.createInstance first")

    /** Identifies the user with the given external id; the Swrve id here is that same id. */
    @JvmStatic
    fun identify(userId: String, response: SwrveIdentityResponse) {
        response.onSuccess("success", userId)
    }

    @JvmStatic
    fun setRegistrationId(registrationId: String) {
        this.registrationId = registrationId
    }
}
