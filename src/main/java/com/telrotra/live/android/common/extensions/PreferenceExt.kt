/*
 * Provides Kotlin property delegates backed by SharedPreferences. preferenceProperty wraps a
 * getter and an Editor setter into a ReadWriteProperty tied to one key. The typed helpers below
 * plug in the matching getX and putX pair with a zero, false or null default. Reads go straight to
 * the preferences on every access, with no cached copy. Writes open an editor, store the value and
 * apply it.
 */
package com.telrotra.live.android.common.extensions

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> SharedPreferences.preferenceProperty(
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) =
    object : ReadWriteProperty<Any?, T> {

        // thisRef and property are ignored, so the stored key comes only from the key argument and
        // never from the delegated property's name.
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            getter(key, defaultValue)

        // The edit is applied in the same expression, so the lint warning about an unapplied
        // editor does not hold here.
        @SuppressLint("CommitPrefEdits")
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            edit().setter(key, value).apply()
    }

fun SharedPreferences.intPreference(
    key: String,
    defaultValue: Int = 0
) = preferenceProperty(
    key,
    defaultValue,
    SharedPreferences::getInt,
    SharedPreferences.Editor::putInt
)

/**
 * T is String? here, so a missing key reads back as null unless another default is passed.
 */
fun SharedPreferences.stringPreference(
    key: String,
    defaultValue: String? = null
) = preferenceProperty(
    key,
    defaultValue,
    SharedPreferences::getString,
    SharedPreferences.Editor::putString
)

fun SharedPreferences.longPreference(
    key: String,
    defaultValue: Long = 0L
) = preferenceProperty(
    key,
    defaultValue,
    SharedPreferences::getLong,
    SharedPreferences.Editor::putLong
)

fun SharedPreferences.floatPreference(
    key: String,
    defaultValue: Float = 0f
) = preferenceProperty(
    key,
    defaultValue,
    SharedPreferences::getFloat,
    SharedPreferences.Editor::putFloat
)


fun SharedPreferences.booleanPreference(
    key: String,
    defaultValue: Boolean = false
) = preferenceProperty(
    key,
    defaultValue,
    SharedPreferences::getBoolean,
    SharedPreferences.Editor::putBoolean
)
