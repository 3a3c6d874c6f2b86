/*
 * Maps nullable models to domain types; list mapping treats null as empty and drops null results.
 */
package com.telrotra.live.android.core.data.mappers.base

import android.os.Bundle

interface BaseMapper <T : Any, I : Any> {

    fun map(input: T?, params: Bundle): I?

    fun map(input: List<T>?, params: Bundle): List<I> {
        return (input ?: emptyList()).mapNotNull { map(it, params) }
    }

}
