// Stand-in for the Bitmovin analytics collector's configuration (no registry here serves it).
package com.bitmovin.analytics

class BitmovinAnalyticsConfig(val key: String) {
    var title: String? = null
    var customUserId: String? = null
}
