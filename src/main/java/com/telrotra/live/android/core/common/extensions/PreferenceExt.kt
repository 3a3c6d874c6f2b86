/*
 * Builds Kotlin delegated properties backed by SharedPreferences. preferenceProperty wraps a
 * getter and setter pair into a ReadWriteProperty, and the typed helpers below pass in the
 * matching get and put methods. Every read queries the preferences with the key and default, and
 * every write opens an editor, puts the value and applies it.
 */
package com.telrotra.live.android.core.common.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> SharedPreferences.preferenceProperty(
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> android.content.SharedPreferences.Editor
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // Nothing is cached, so each access reads the current stored value, and the default is
    // returned when the key is absent.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getter(this@preferenceProperty, key, defaultValue)

    // A fresh editor is made per write; apply() updates memory at once and persists asynchronously
    // without reporting failure.
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) = setter(edit(), key, value).apply()
}

fun SharedPreferences.intPreference(
    key: String,
    defaultValue: Int = 0
) = preferenceProperty(key, defaultValue, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

/**
 * T is String? here, so null can be both the default and a written value.
 */
fun SharedPreferences.stringPreference(
    key: String,
    defaultValue: String? = null
) = preferenceProperty(key, defaultValue, SharedPreferences::getString, SharedPreferences.Editor::putString)

fun SharedPreferences.longPreference(
    key: String,
    defaultValue: Long = 0
) = preferenceProperty(key, defaultValue, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

fun SharedPreferences.floatPreference(
    key: String,
    defaultValue: Float = 0f
) = preferenceProperty(key, defaultValue, SharedPreferences::getFloat, SharedPreferences.Editor::putFloat)

fun SharedPreferences.booleanPreference(
    key: String,
    defaultValue: Boolean = false
) = preferenceProperty(key, defaultValue, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)
