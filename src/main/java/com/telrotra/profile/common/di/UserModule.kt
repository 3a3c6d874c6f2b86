/*
 * Registers UserSubcomponent as a child of any component that includes this module.
 */
package com.telrotra.profile.common.di

import dagger.Module

@Module(subcomponents = arrayOf(UserSubcomponent::class))
class UserModule {}
