/*
 * Holds the single route name shared by the My Club tab and its graph.
 */
package com.telrotra.live.android.mobile.navigation.main

object MyClubGraph {
    const val NAME = "(myclub)"
}
