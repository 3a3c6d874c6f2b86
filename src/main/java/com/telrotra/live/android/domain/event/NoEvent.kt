/*
 * A single shared ApiEvent instance that carries no data.
 */
package com.telrotra.live.android.domain.event

object NoEvent : ApiEvent
