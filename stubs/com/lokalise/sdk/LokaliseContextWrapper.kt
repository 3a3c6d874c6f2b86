// Stand-in for the Lokalise SDK's LokaliseContextWrapper (no registry serves the SDK): no remote
// translations here, so the context is handed back unchanged and the bundled strings are used.
package com.lokalise.sdk

import android.content.Context

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(context: Context): Context = context
}
