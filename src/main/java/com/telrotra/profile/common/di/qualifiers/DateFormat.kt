/*
 * Qualifier that separates the date-pattern String read by provideGson from other Strings.
 */
package com.telrotra.profile.common.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
annotation class DateFormat
