package com.telrotra.profile.domain.params

/**
 * For use cases that need no params.
 */
class NoParams : BaseParams
