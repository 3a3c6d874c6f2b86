// Stand-in for Google Play's licensing library (LVL), which no registry here serves: holds what it
// is built with; nothing is stored here, so nothing is obfuscated.
package com.google.android.vending.licensing

class AESObfuscator(salt: ByteArray, applicationId: String, deviceId: String?) : Obfuscator
