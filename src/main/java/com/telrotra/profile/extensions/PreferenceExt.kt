/*
 * Turns SharedPreferences entries into Kotlin delegated properties. The private preference
 * function joins a typed getter and an Editor setter under one key, and the boolean, string and
 * long helpers pass in the matching SharedPreferences methods. Because a read is never cached, a
 * value written by other code shows up on the next read.
 */
package com.telrotra.profile.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the preferences under key; every read goes to the preferences.
 */
private fun <T> preference(
    pref: SharedPreferences,
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = pref.getter(key, defaultValue)

    // apply updates the in-memory preferences at once and writes to disk later, so a read straight
    // after this already sees the new value.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = pref.edit().setter(key, value).apply()
}

fun booleanPreference(pref: SharedPreferences, key: String, defaultValue: Boolean = false) =
    preference(pref, key, defaultValue, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

fun stringPreference(pref: SharedPreferences, key: String, defaultValue: String? = null) =
    preference(pref, key, defaultValue, SharedPreferences::getString, SharedPreferences.Editor::putString)

fun longPreference(pref: SharedPreferences, key: String, defaultValue: Long = 0) =
    preference(pref, key, defaultValue, SharedPreferences::getLong, SharedPreferences.Editor::putLong)
