// Stand-in for the Lokalise SDK's LokaliseContextWrapper (no registry here serves Lokalise): the
// activities wrap their base context with it; here the wrapper passes the app's own strings through.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context): ContextWrapper = LokaliseContextWrapper(context)
    }
}
