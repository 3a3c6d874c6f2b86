/*
 * Narrows the base user property so its value is a nullable string.
 */
package com.telrotra.metrics.userProperties

class SwrveUserProperty(key: String, value: String?) : UserProperty(key, value)
