package com.telrotra.live.android.domain.params.base

/** use this class as input Type if you don't expect any `input` for your UseCase */
class NoParams : BaseParams
