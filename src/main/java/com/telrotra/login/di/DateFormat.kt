/*
 * Qualifier tagging the date pattern string that the Gson provider consumes.
 */
package com.telrotra.login.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateFormat
