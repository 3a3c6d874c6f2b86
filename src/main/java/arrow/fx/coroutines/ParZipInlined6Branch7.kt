/*
 * Suspend callable wrapper: invoking it with a scope calls the outer ParZipInlined6's fg and
 * returns its result.
 */
package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

@PublishedApi
internal class ParZipInlined6Branch7(private val outer: ParZipInlined6) {
  suspend operator fun invoke(scope: CoroutineScope): Any? = outer.fg(scope)
}
