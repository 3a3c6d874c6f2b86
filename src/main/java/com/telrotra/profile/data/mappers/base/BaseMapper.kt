/*
 * Maps T to I. The list overload treats a null list as empty and drops null results.
 */
package com.telrotra.profile.data.mappers.base

interface BaseMapper<T, I> {
    fun map(input: T?): I?

    fun map(input: List<T>?) =
            input.orEmpty().mapNotNull { map(it) }
}
