/*
 * Holds one device entry in which every field is a nullable string. The companion's platform and
 * name values are compile-time constants, and the platform ones mix lowercase, hyphenated and
 * capitalised spaced forms such as "android-tv" and "Samsung TV".
 */
package com.telrotra.live.android.core.data.model.devices

data class DeviceModel(
        val platform: String?,
        val userAgent: String?,
        val id: String?,
        val name: String?,
        val createdAt: String?
) {
    companion object {
        const val PLATFORM_ANDROID = "android"
        const val PLATFORM_IOS = "ios"
        const val PLATFORM_ANDROID_TV = "android-tv"
        const val PLATFORM_SAMSUNG_TV = "Samsung TV"
        const val PLATFORM_WEBOS_TV = "Webos TV"
        const val PLATFORM_TV_OS = "tvos"

        const val NAME_ANDROID = "Android"
        const val NAME_IPHONE = "iPhone"
        const val NAME_IPAD = "iPad"
        const val NAME_WEB = "Web"
        const val NAME_TV = "TV"
    }
}
