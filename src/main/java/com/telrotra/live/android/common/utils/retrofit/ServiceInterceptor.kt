/*
 * Adds a fixed set of headers to each request passing through OkHttp: platform, device id, app
 * name and version, a server version tag, a User-Agent, X-Requested-With and the default locale as
 * Accept-Language. The version name is read from the package manager on every call, and a shorter
 * User-Agent is used if that lookup fails. The device id and access token are read from
 * PreferenceHelper at request time, so changes there apply to the next request. The URL text
 * decides the rest: JSON Content-Type is added unless the URL contains "image", and the access
 * token is added unless it contains "auth" or "refresh".
 */
package com.telrotra.live.android.common.utils.retrofit

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.telrotra.live.android.data.repository.local.PreferenceHelper

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class ServiceInterceptor(
    private val context: Context,
    private val preferencesHelper: PreferenceHelper
): Interceptor {
    companion object {
        private const val ANDROID = "android"
        private const val TELROTRA_LIVE = "telrotraLive"
        private const val APP_ID = "com.telrotra.live.android"
        private const val SERVER_VERSION = "2.8-balance"
        private const val REFRESH = "refresh"
        private const val AUTH = "auth"

        private const val HEADER_DEVICE_ID = "deviceId"
        private const val HEADER_X_ACCESS_TOKEN = "x-access-token"

        private const val HEADER_PLATFORM = "platform"
        private const val HEADER_PLATFORM_VALUE = ANDROID

        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json"

        private const val USER_AGENT = "User-Agent"

        private const val APP_NAME = "app_name"
        private const val APP_VERSION = "app_version"
        private const val VERSION = "version"
        private const val PLATFORM = "platform"
        private const val ACCEPT_LANGUAGE = "Accept-Language"

        private const val X_REQUESTED_WITH = "X-Requested-With"
        private const val XML_HTTP_REQUEST = "XMLHttpRequest"

        private const val IMAGE = "image"
    }

    /**
     * Avoids repeating the maker when MODEL already starts with MANUFACTURER, ignoring case. For
     * example, maker "acme" with model "Acme X1" gives "Acme X1", and maker "acme" with model "X1"
     * also gives "Acme X1".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * builder.header replaces any header of the same name that the request already carries, so
     * these values override ones set by callers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var versionName: String
        var userAgent: String

        try {
            val pInfo: PackageInfo =
                context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            // versionName may be null, and "" keeps the header value non-null. With version 1.0
            // the User-Agent reads like "telrotraLive/1.0(com.telrotra.live.android; Acme X1)".
            versionName = pInfo.versionName ?: ""
            userAgent = "$TELROTRA_LIVE/$versionName($APP_ID; ${getDeviceName()})"
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = ""
            e.printStackTrace()
            userAgent = "$TELROTRA_LIVE($APP_ID)"
        }
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header(HEADER_PLATFORM, HEADER_PLATFORM_VALUE)
        // An empty string is sent when no installation id is stored, because header values cannot
        // be null.
        builder.header(HEADER_DEVICE_ID, preferencesHelper.firebaseInstallationId ?: "")
        builder.header(X_REQUESTED_WITH, XML_HTTP_REQUEST)
        builder.header(VERSION, SERVER_VERSION)
        builder.header(USER_AGENT, userAgent)
        builder.header(APP_NAME, TELROTRA_LIVE)
        builder.header(APP_VERSION, versionName)
        builder.header(ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
        builder.header(PLATFORM, ANDROID)
        // This is a substring match on the whole URL, so any path or query containing "image"
        // skips the JSON Content-Type.
        if (!request.url.toString().contains(IMAGE)) {
            builder.header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
        }
        // Requests whose URL contains "auth" or "refresh" anywhere are sent without the token.
        // Other requests get the token only when one is saved.
        if (!(request.url.toString()
                .contains(AUTH) || request.url.toString().contains(REFRESH))
        ) {
            preferencesHelper.accessToken?.let { builder.header(HEADER_X_ACCESS_TOKEN, it) }
        }
        return chain.proceed(builder.build())
    }

}
