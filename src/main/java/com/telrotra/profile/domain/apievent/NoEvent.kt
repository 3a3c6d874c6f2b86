/*
 * A singleton ApiEvent that carries no data at all.
 */
package com.telrotra.profile.domain.apievent

object NoEvent : ApiEvent
