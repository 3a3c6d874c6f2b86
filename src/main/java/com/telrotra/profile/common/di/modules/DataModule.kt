/*
 * Registers app-wide singletons: a preferences helper and the given app data.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.data.repository.local.ProfilePreferencesHelper
import com.telrotra.profile.sdk.ProfileAppData
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun dataModule(appData: ProfileAppData): Module = module {
    // androidContext() works only if Koin was started with an Android context.
    single { ProfilePreferencesHelper(androidContext()) }
    single { appData }
}
