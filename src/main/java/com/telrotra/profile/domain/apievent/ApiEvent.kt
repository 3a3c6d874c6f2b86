/*
 * Sealed root of the API result events; every implementation must be declared in this package and
 * module.
 */
package com.telrotra.profile.domain.apievent

sealed interface ApiEvent
