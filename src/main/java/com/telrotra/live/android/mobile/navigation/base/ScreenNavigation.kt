/*
 * Routes are plain concatenation: graph "g", name "n" and args "/{id}" give navigate "gn" and
 * route "gn/{id}".
 */
package com.telrotra.live.android.mobile.navigation.base

import androidx.navigation.NamedNavArgument

interface ScreenNavigation {
    val name: String
    open val args: String
    open fun arguments() = emptyList<NamedNavArgument>()

    fun navigate(graph: String = "") = graph + name

    open fun route(graph: String = "") = graph + name + args
}
