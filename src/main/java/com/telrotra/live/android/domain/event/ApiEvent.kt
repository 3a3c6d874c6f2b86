/*
 * Marker type shared by the feed, payment and user results and by NoEvent.
 */
package com.telrotra.live.android.domain.event

interface ApiEvent
