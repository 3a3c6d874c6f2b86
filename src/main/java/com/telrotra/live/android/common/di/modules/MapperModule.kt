/*
 * Registers the feed, subscription and user mappers with Koin so other modules can inject them.
 */
package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.data.mappers.subscription.ProductMapper
import com.telrotra.live.android.data.mappers.user.UserMapper
import org.koin.dsl.module

val mapperModule = module {

    // A factory builds a fresh mapper on every injection, so no mapper instance is shared.
    factory {
        CategoryMapper()
    }

    factory {
        ProductMapper()
    }

    factory {
        UserMapper()
    }

}
