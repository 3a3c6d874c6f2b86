/*
 * Maps T to I, with a list version that treats null as empty.
 */
package com.telrotra.live.android.data.mappers.base

interface BaseMapper<T,  I> {
    fun map(input: T) : I

    fun map(input: List<T>?): List<I> {
        return (input ?: emptyList()).mapNotNull { map(it) }
    }
}
