/*
 * Binds each domain repository interface to its remote data implementation in Koin, so callers
 * depend only on the interface type.
 */
package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.data.repository.remote.FeedDataRepository
import com.telrotra.live.android.data.repository.remote.PaymentDataRepository
import com.telrotra.live.android.data.repository.remote.UserDataRepository
import com.telrotra.live.android.domain.repository.FeedRepository
import com.telrotra.live.android.domain.repository.PaymentRepository
import com.telrotra.live.android.domain.repository.UserRepository
import org.koin.dsl.module

val repositoryModule = module {

    // Each get() makes Koin resolve one constructor argument by type, so those types must be
    // declared in a loaded module or injection fails at runtime.
    factory<FeedRepository> {
        FeedDataRepository(get(), get())
    }

    factory<UserRepository> {
        UserDataRepository(get(), get())
    }

    factory<PaymentRepository> {
        PaymentDataRepository(get(), get())
    }

}
