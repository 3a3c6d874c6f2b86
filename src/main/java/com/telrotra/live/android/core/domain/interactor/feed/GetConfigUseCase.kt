package com.telrotra.live.android.core.domain.interactor.feed

import com.telrotra.live.android.core.domain.event.FeedEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.FeedRepository

class GetConfigUseCase constructor(private val repo: FeedRepository) :
    UseCase<FeedEvent.GetConfigSuccess, NoParams>() {
    override suspend fun call(params: NoParams) = repo.getConfig().map {
        // A null config gives isLiveActive = null, not false, so receivers must handle null as a
        // separate case.
        FeedEvent.GetConfigSuccess(
            isLiveActive = it?.isTelrotraLiveActive
        )
    }
}
