package com.telrotra.profile.domain.params

/**
 * Base of the params a use case takes.
 */
interface BaseParams
