/*
 * Koin definitions that construct the feed, user and payment use cases, each taking its repository
 * resolved by interface type from whichever module binds that interface.
 */
package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.domain.repository.FeedRepository
import com.telrotra.live.android.domain.repository.PaymentRepository
import com.telrotra.live.android.domain.repository.UserRepository
import org.koin.dsl.module

val interactorModule = module {
    // A factory builds a fresh use case on each injection, while the repository it receives keeps
    // whatever lifetime its own definition declares.
    factory { GetFeedUseCase(get<FeedRepository>()) }

    factory { GetFeedPollUseCase(get<FeedRepository>()) }

    factory { GetUserUseCase(get<UserRepository>()) }

    factory { GetProductsUseCase(get<PaymentRepository>()) }

    factory { ClaimPurchaseUseCase(get<PaymentRepository>()) }
}
