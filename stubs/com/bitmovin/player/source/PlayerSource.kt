// Stand-in for Bitmovin player SDK internals (no registry here serves the SDK): the sources a
// player holds, in playlist order.
package com.bitmovin.player.source

import com.bitmovin.player.api.source.Source

internal interface PlayerSource : Source

internal interface SourceProvider {
    val sources: List<PlayerSource>
}
