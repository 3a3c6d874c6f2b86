/*
 * Registers the app's data-to-domain mappers with Koin so they can be injected wherever conversion
 * is needed. Each entry is a factory, so every request builds a new mapper instead of sharing one
 * instance.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.mappers.devices.DeviceMapper
import com.telrotra.live.android.core.data.mappers.explore.LeagueHeaderMapper
import com.telrotra.live.android.core.data.mappers.explore.LeagueNameMapper
import com.telrotra.live.android.core.data.mappers.explore.LeagueStreamMapper
import com.telrotra.live.android.core.data.mappers.explore.SportHeaderMapper
import com.telrotra.live.android.core.data.mappers.explore.SportLeagueMapper
import com.telrotra.live.android.core.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.core.data.mappers.feed.LeagueMapper
import com.telrotra.live.android.core.data.mappers.feed.StreamMapper
import com.telrotra.live.android.core.data.mappers.leaderboard.LeaderboardMapper
import com.telrotra.live.android.core.data.mappers.myclub.ClubMapper
import com.telrotra.live.android.core.data.mappers.myclub.PlayerMapper
import com.telrotra.live.android.core.data.mappers.myclub.PlayerPositionMapper
import com.telrotra.live.android.core.data.mappers.news.PostCategoryMapper
import com.telrotra.live.android.core.data.mappers.news.PostMapper
import com.telrotra.live.android.core.data.mappers.schedule.ScheduleMapper
import com.telrotra.live.android.core.data.mappers.subscription.ProductMapper
import com.telrotra.live.android.core.data.mappers.tv.TVCodeStatusMapper
import com.telrotra.live.android.core.data.mappers.user.UserMapper
import org.koin.dsl.module

/**
 * Declaration order does not matter: Koin resolves each get() lazily, only when the mapper is
 * requested. A type with no definition in any loaded module fails at runtime, not at compile time.
 */
val mapperModule = module {
    factory { LeagueMapper() }
    // Each get() infers its type from the constructor parameter at that position. Two parameters
    // of the same type would resolve to the same definition.
    factory { StreamMapper(get(), get()) }
    factory { CategoryMapper(get(), get()) }
    factory { LeagueHeaderMapper(get()) }
    factory { LeagueNameMapper() }
    factory { LeagueStreamMapper(get()) }
    factory { SportHeaderMapper() }
    // Building this mapper also builds its three dependencies; any of them that are factories are
    // created fresh each time.
    factory { SportLeagueMapper(get(), get(), get()) }
    factory { ProductMapper(get()) }
    factory { UserMapper(get()) }
    factory { TVCodeStatusMapper() }
    factory { LeaderboardMapper() }
    factory { ScheduleMapper(get()) }
    factory { ClubMapper() }
    factory { PlayerPositionMapper() }
    factory { PlayerMapper(get()) }
    factory { DeviceMapper() }
    factory { PostMapper() }
    factory { PostCategoryMapper(get()) }
}
