/*
 * Binds each domain repository interface to its remote data implementation in a Koin module, so
 * callers ask for the interface and receive the concrete class. Every binding is a factory, so
 * each injection builds a new repository instead of sharing one. Constructor arguments come from
 * untyped get() calls, which Koin resolves from the parameter types. Those definitions must be
 * registered in modules loaded alongside this one, or resolution fails at runtime when the
 * repository is first requested.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.remote.DevicesDataRepository
import com.telrotra.live.android.core.data.repository.remote.ExploreDataRepository
import com.telrotra.live.android.core.data.repository.remote.FeedDataRepository
import com.telrotra.live.android.core.data.repository.remote.LeaderboardDataRepository
import com.telrotra.live.android.core.data.repository.remote.MyClubDataRepository
import com.telrotra.live.android.core.data.repository.remote.NewsDataRepository
import com.telrotra.live.android.core.data.repository.remote.PaymentDataRepository
import com.telrotra.live.android.core.data.repository.remote.PlayerDataRepository
import com.telrotra.live.android.core.data.repository.remote.ScheduleDataRepository
import com.telrotra.live.android.core.data.repository.remote.TVDataRepository
import com.telrotra.live.android.core.data.repository.remote.UserDataRepository
import com.telrotra.live.android.core.domain.repository.DevicesRepository
import com.telrotra.live.android.core.domain.repository.ExploreRepository
import com.telrotra.live.android.core.domain.repository.FeedRepository
import com.telrotra.live.android.core.domain.repository.LeaderboardRepository
import com.telrotra.live.android.core.domain.repository.MyClubRepository
import com.telrotra.live.android.core.domain.repository.NewsRepository
import com.telrotra.live.android.core.domain.repository.PaymentRepository
import com.telrotra.live.android.core.domain.repository.PlayerRepository
import com.telrotra.live.android.core.domain.repository.ScheduleRepository
import com.telrotra.live.android.core.domain.repository.TVRepository
import com.telrotra.live.android.core.domain.repository.UserRepository

import org.koin.dsl.module

/**
 * These bindings exist only once this module is loaded into the Koin application.
 */
val repositoryModule = module {

    // Each get() takes its type from the constructor parameter at the same position. If two
    // parameters share a type, both receive the same definition unless a qualifier is added.
    factory<ExploreRepository> {
        ExploreDataRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The type argument sets the key callers resolve. Without it, the binding would be registered
    // under FeedDataRepository, and requests for FeedRepository would fail.
    factory<FeedRepository> {
        FeedDataRepository(
            get(),
            get()
        )
    }

    factory<PlayerRepository> {
        PlayerDataRepository(
            get(),
            get()
        )
    }

    factory<UserRepository> {
        UserDataRepository(
            get(),
            get()
        )
    }

    factory<PaymentRepository> {
        PaymentDataRepository(
            get(),
            get()
        )
    }

    factory<TVRepository> {
        TVDataRepository(
            get(),
            get()
        )
    }

    factory<LeaderboardRepository> {
        LeaderboardDataRepository(
            get(),
            get()
        )
    }

    factory<ScheduleRepository> {
        ScheduleDataRepository(
            get(),
            get()
        )
    }

    // Adding or removing a constructor parameter in the implementation needs a matching change in
    // the number of get() calls, or the code will not compile.
    factory<DevicesRepository> {
        DevicesDataRepository(
            get(),
            get(),
            get()
        )
    }

    factory<NewsRepository> {
        NewsDataRepository(
            get(),
            get(),
            get()
        )
    }

    // With eight dependencies this is the largest graph here, and a single missing definition
    // anywhere in it makes resolving MyClubRepository fail.
    factory<MyClubRepository> {
        MyClubDataRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
