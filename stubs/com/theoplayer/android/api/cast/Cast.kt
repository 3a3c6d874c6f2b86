// Stand-in for the THEOplayer SDK's cast API (no registry here serves the SDK): a Chromecast that
// finds no device, so it never connects; start and stop report its state to its listeners.
package com.theoplayer.android.api.cast

import com.theoplayer.android.api.cast.chromecast.Chromecast

enum class CastStrategy { AUTO, DISABLED }

class Cast {
    val chromecast = Chromecast()
}
