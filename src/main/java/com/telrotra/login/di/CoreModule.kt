/*
 * Declares CoreSubcomponent as a child of any component installing this module.
 */
package com.telrotra.login.di

import dagger.Module

@Module(subcomponents = [CoreSubcomponent::class])
class CoreModule
