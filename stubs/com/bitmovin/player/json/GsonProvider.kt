// Stand-in for a Bitmovin player SDK internal (no registry here serves the SDK): the one Gson the
// SDK serialises its configurations with.
package com.bitmovin.player.json

import com.google.gson.Gson

internal object GsonProvider {
    private val gson = Gson()
    fun gson(): Gson = gson
}
