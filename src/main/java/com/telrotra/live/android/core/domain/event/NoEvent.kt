/*
 * Payload-free singleton ApiEvent; every reference is the same instance, so equality checks match.
 */
package com.telrotra.live.android.core.domain.event

object NoEvent : ApiEvent
