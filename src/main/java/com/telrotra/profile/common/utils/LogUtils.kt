package com.telrotra.profile.common.utils

import timber.log.Timber

object LogUtils {
    fun debugLog(tag: String, message: String?) = Timber.tag(tag).d(message)

    fun errorLog(tag: String, message: String?) = Timber.tag(tag).e(message)
}
