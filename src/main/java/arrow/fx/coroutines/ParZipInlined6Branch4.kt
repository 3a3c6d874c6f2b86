/*
 * Suspend callable wrapper: invoking it with a scope calls the outer ParZipInlined6's fd and
 * returns its result.
 */
package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

@PublishedApi
internal class ParZipInlined6Branch4(private val outer: ParZipInlined6) {
  suspend operator fun invoke(scope: CoroutineScope): Any? = outer.fd(scope)
}
