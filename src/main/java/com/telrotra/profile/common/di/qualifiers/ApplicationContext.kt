/*
 * Runtime-retained qualifier marking the Application bound through MainComponent's builder.
 */
package com.telrotra.profile.common.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
annotation class ApplicationContext
