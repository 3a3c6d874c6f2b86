/*
 * Runtime-retained qualifier placed on the AppData bound through MainComponent.Builder.
 */
package com.telrotra.profile.common.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Setup
