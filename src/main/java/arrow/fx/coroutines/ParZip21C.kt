/*
 * Invoking this wrapper inside a CoroutineScope suspends on outer.fc() and returns its result
 * unchanged.
 */
package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Function alias for [ParZip21.fc]
 */
class ParZip21C
@PublishedApi
internal constructor(private val outer: ParZip21) {

  suspend operator fun CoroutineScope.invoke(): Any? =
    outer.fc()
}
