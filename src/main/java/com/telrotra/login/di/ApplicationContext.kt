/*
 * Qualifier marking the injected Application, retained at runtime.
 */
package com.telrotra.login.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
