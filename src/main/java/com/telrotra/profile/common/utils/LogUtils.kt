package com.telrotra.profile.common.utils

import timber.log.Timber

/**
 * Logs under a tag, or under the simple class name of the object that logs.
 */
object LogUtils {
    @JvmStatic
    fun debugLog(tag: String, message: String?) = Timber.tag(tag).d(message)

    @JvmStatic
    fun errorLog(tag: String, message: String?) = Timber.tag(tag).e(message)

    @JvmStatic
    fun debugLog(source: Any, message: String?) = debugLog(source.javaClass.simpleName, message)

    @JvmStatic
    fun errorLog(source: Any, message: String?) = errorLog(source.javaClass.simpleName, message)
}
