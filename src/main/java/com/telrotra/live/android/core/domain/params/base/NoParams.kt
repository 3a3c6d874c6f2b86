package com.telrotra.live.android.core.domain.params.base

/**
 * It's not necessary to pass params to the use cases.
 */
class NoParams : BaseParams
