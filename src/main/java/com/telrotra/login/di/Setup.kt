/*
 * Qualifier marking the LoginSetup instance bound into the root graph.
 */
package com.telrotra.login.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Setup
