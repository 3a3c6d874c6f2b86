package com.telrotra.live.android.mobile.navigation.base

import android.net.Uri

/**
 * The query part of a route: "?a=1&c=3" for the arguments whose value is not null, each value
 * URL-encoded, so a missing argument keeps its null default on the destination.
 */
fun routeQuery(vararg args: Pair<String, Any?>): String =
    args.filter { it.second != null }
        .joinToString("&", prefix = "?") { "${it.first}=${Uri.encode(it.second.toString())}" }
