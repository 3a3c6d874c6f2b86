// Stand-in for Google Play's licensing library (LVL), which no registry here serves.
package com.google.android.vending.licensing

interface Obfuscator
