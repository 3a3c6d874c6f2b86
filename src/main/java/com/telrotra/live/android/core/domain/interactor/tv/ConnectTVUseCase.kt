/*
 * Connects a TV through the repository using the params' code, maps success to the
 * ConnectTVSuccess event and passes failures through unchanged.
 */
package com.telrotra.live.android.core.domain.interactor.tv

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.tv.TVParams
import com.telrotra.live.android.core.domain.repository.TVRepository

class ConnectTVUseCase constructor(private val repo: TVRepository) : UseCase<TVEvent.ConnectTVSuccess, TVParams.ConnectTV>() {
  /**
   * A null code becomes an empty string, and the repository's success value is discarded.
   */
  protected override suspend fun call(params: TVParams.ConnectTV): Either<ApiFailure, TVEvent.ConnectTVSuccess> = repo.connectTV(params.code.orEmpty()).map { TVEvent.ConnectTVSuccess }
}
