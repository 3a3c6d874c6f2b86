/*
 * Gathers the profile feature's Koin modules into one list so a caller can load them together.
 * Only the data module gets the app data, and only the API module gets the API data.
 */
package com.telrotra.profile.common.di.components

import com.telrotra.profile.common.di.modules.apiModule
import com.telrotra.profile.common.di.modules.dataModule
import com.telrotra.profile.common.di.modules.helperModule
import com.telrotra.profile.common.di.modules.interactorModule
import com.telrotra.profile.common.di.modules.mapperModule
import com.telrotra.profile.common.di.modules.repositoryModule
import com.telrotra.profile.common.di.modules.viewModelModule
import com.telrotra.profile.sdk.ProfileApiData
import com.telrotra.profile.sdk.ProfileAppData
import org.koin.core.module.Module

/**
 * Each call builds new data and API modules around the given arguments. The other five are shared
 * module values.
 */
fun profileComponent(appData: ProfileAppData, apiData: ProfileApiData): List<Module> = listOf(
    dataModule(appData),
    viewModelModule,
    helperModule,
    interactorModule,
    mapperModule,
    repositoryModule,
    apiModule(apiData)
)
