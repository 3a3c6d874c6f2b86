/*
 * Fetches a TV code from the repository and, on success, builds a QR bitmap of an activation link
 * carrying that code, returning both in GetTVCodeSuccess. Failures pass through without any bitmap
 * being made.
 */
package com.telrotra.live.android.core.domain.interactor.tv

import arrow.core.Either
import com.telrotra.live.android.core.common.extensions.px
import com.telrotra.live.android.core.common.utils.ZXingUtils
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.TVRepository

class TVCodeUseCase constructor(private val repo: TVRepository) : UseCase<TVEvent.GetTVCodeSuccess, NoParams>() {
  protected override suspend fun call(params: NoParams): Either<ApiFailure, TVEvent.GetTVCodeSuccess> = repo.getTVCode().map {
    val qrCodeLink = "https://deeplink.app.example/activate?code=$it"
    val qrCodeSize = 170.px
    // The bitmap is generated only on success, with its size computed by the px extension from
    // 170.
    val qrCodeBitmap = ZXingUtils.generateQrCode(qrCodeLink, qrCodeSize, -1)
    TVEvent.GetTVCodeSuccess(it, qrCodeBitmap)
  }
}
