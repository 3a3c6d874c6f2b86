/*
 * Holds a string key paired with a nullable value of any type.
 */
package com.telrotra.metrics.userProperties

open class UserProperty(val key: String, val value: Any?)
