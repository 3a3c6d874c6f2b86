// Stand-in for a Bitmovin player SDK internal (no registry here serves the SDK): which cast
// receiver application the sender talks to.
package com.bitmovin.player.cast

internal enum class CastReceiverVersion { V2, V3 }
