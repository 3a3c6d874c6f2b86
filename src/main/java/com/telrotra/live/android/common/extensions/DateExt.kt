package com.telrotra.live.android.common.extensions

import com.telrotra.live.android.common.utils.DateUtils

/** A stream's start, given in seconds, as e.g. "Mar 05, 14:30" (UTC). */
fun getStreamDate(unformattedDate: Long): String = DateUtils.getDateTime(unformattedDate * 1000, "MMM dd, HH:mm")
