/*
 * Declares a Koin module that binds UserRepository to a UserDataRepository built from two injected
 * dependencies.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.data.repository.remote.user.UserDataRepository
import com.telrotra.profile.data.repository.remote.user.UserRepository
import org.koin.dsl.module

val repositoryModule = module {

    // factory builds a fresh instance on every injection; each get() resolves a constructor
    // argument by type.
    factory<UserRepository> { UserDataRepository(get(), get()) }
}
