/*
 * Provides UserMapper through a Koin factory, creating a new mapper for every injection.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.data.mappers.UserMapper

import org.koin.dsl.module

val mapperModule = module {
    factory { UserMapper() }
}
