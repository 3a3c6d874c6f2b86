// Stand-in for Google Play's licensing library (LVL), which no registry here serves. No licence
// response was ever received here, so access is not allowed.
package com.google.android.vending.licensing

import android.content.Context

class ServerManagedPolicy(context: Context, obfuscator: Obfuscator) : Policy {
    override fun allowAccess(): Boolean = false
}
