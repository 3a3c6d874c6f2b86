/*
 * Integer error codes shared as compile-time constants; JvmName fixes the Java-facing class name
 * as ApiServiceKt.
 */
@file:JvmName("ApiServiceKt")

package com.telrotra.live.android.core.data.repository

const val NO_INTERNET_CONNECTION=501
const val SERVICE_UNAVAILABLE=503
const val TIMEOUT_ERROR=504
