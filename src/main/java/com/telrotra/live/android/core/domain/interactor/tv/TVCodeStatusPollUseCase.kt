/*
 * Polls the repository for a TV code's status, wraps success in GetTVCodeStatusSuccess and gives
 * every failure the same activation error.
 */
package com.telrotra.live.android.core.domain.interactor.tv

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiError
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.tv.TVParamsPoll
import com.telrotra.live.android.core.domain.repository.TVRepository

class TVCodeStatusPollUseCase constructor(private val repo: TVRepository) :
  UseCasePoll<TVEvent.GetTVCodeStatusSuccess, TVParamsPoll.CodeStatus>() {

  protected override suspend fun call(params: TVParamsPoll.CodeStatus): Either<ApiFailure, TVEvent.GetTVCodeStatusSuccess> = repo.getTVCodeStatus(params.code).map {
    // copy keeps the failure's other fields and replaces only its error, so callers see one error
    // key whatever the repository reported.
    TVEvent.GetTVCodeStatusSuccess(it)
  }.mapLeft { it.copy(error = ApiError("tv_activation_error")) }
}
