/*
 * Adds a fixed set of headers to each outgoing OkHttp request: platform, device id, user agent,
 * app name and version, server version and locale. The platform and app id depend on whether the
 * device reports the leanback feature, which is checked once when the interceptor is built. A JSON
 * content type is added unless the URL contains "image". The stored access token is attached to
 * every URL that contains neither "auth" nor "refresh".
 */
package com.telrotra.live.android.core.common.utils.retrofit

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class ServiceInterceptor(private val context: Context, private val preferencesHelper: PreferenceHelper) : Interceptor {

    /**
     * Checked once at construction, so every request from this instance uses the same TV or mobile
     * identity.
     */
    private var isTVDevice: Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The manufacturer is added only when the model does not already start with it, ignoring
        // case. For example, "maker" with "Maker X1" gives "Maker X1", and "maker" with "X1" gives
        // "Maker X1".
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val appId = if (isTVDevice) APP_ID_TV else APP_ID
        val platform = if (isTVDevice) HEADER_PLATFORM_ANDROID_TV else HEADER_PLATFORM_ANDROID

        // These stay empty if the package lookup fails, so the app_version header is then sent as
        // an empty string.
        var appVersion = ""
        var userAgent = ""
        try {
            // A null versionName becomes "". The user agent is the app name, a slash, the version,
            // then the app id and device name in parentheses with no space before them.
            appVersion = context.applicationContext.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            userAgent = "$TELROTRA_LIVE/$appVersion($appId; ${getDeviceName()})"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // The fallback agent has no version and no device name.
            userAgent = "$TELROTRA_LIVE($appId)"
        }

        val original = chain.request()
        // header() replaces any value the caller already set under the same name. When no
        // installation id is stored, the device id header carries the platform string instead.
        val request = original.newBuilder()
                .header(HEADER_PLATFORM, platform)
                .header(HEADER_DEVICE_ID, preferencesHelper.firebaseInstallationId ?: platform)
                .header(HEADER_X_REQUESTED_WITH, HEADER_X_REQUESTED_WITH_VALUE)
                .header(HEADER_SERVER_VERSION, HEADER_SERVER_VERSION_VALUE)
                .header(HEADER_USER_AGENT, userAgent)
                .header(HEADER_APP_NAME, TELROTRA_LIVE)
                .header(HEADER_APP_VERSION, appVersion)
                .header(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())

        // This is a substring match on the whole URL, so "image" anywhere, including the query,
        // skips the JSON content type.
        if (!original.url.toString().contains(IMAGE)) {
            request.header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
        }

        // Auth and refresh calls go out without the token. The match is on substrings, so any URL
        // containing these words is treated the same way.
        if (original.url.toString().contains(AUTH) || original.url.toString().contains(REFRESH)) {
            return chain.proceed(request.build())
        } else {
            // With no stored token, the request proceeds without the header.
            preferencesHelper.accessToken?.let {
                request.header(HEADER_X_ACCESS_TOKEN, it)
            }
            return chain.proceed(request.build())
        }
    }

    companion object {

        private const val APP_ID = "com.telrotra.live.android"
        private const val APP_ID_TV = "com.telrotra.live.android.tv"
        private const val TELROTRA_LIVE = "telrotraLive"

        private const val HEADER_PLATFORM = "platform"
        const val HEADER_PLATFORM_ANDROID = "android"
        const val HEADER_PLATFORM_ANDROID_TV = "android-tv"

        private const val HEADER_DEVICE_ID = "deviceId"
        private const val HEADER_X_REQUESTED_WITH = "X-Requested-With"
        private const val HEADER_X_REQUESTED_WITH_VALUE = "XMLHttpRequest"

        private const val HEADER_SERVER_VERSION = "version"
        private const val HEADER_SERVER_VERSION_VALUE = "2.8-balance"

        private const val HEADER_USER_AGENT = "User-Agent"

        private const val HEADER_APP_NAME = "app_name"
        private const val HEADER_APP_VERSION = "app_version"

        private const val HEADER_CONTENT_TYPE = "Content-Type"

        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"

        private const val HEADER_CONTENT_TYPE_VALUE = "application/json"

        private const val HEADER_X_ACCESS_TOKEN = "x-access-token"

        private const val AUTH = "auth"

        private const val IMAGE = "image"

        private const val REFRESH = "refresh"
    }

}
