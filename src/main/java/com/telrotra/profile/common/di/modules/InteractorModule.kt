/*
 * Declares Koin factories for the user use cases, each built anew per injection with its single
 * dependency resolved by get() from another module.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.domain.interactor.DeleteUserUseCase
import com.telrotra.profile.domain.interactor.UpdateUserAvatarUseCase
import com.telrotra.profile.domain.interactor.UpdateUserUseCase

import org.koin.dsl.module

val interactorModule = module {
    factory { UpdateUserUseCase(get()) }
    factory { UpdateUserAvatarUseCase(get()) }
    factory { DeleteUserUseCase(get()) }
}
