/*
 * Suspend callable wrapper: invoking it with a scope calls the outer ParZipInlined6's fc and
 * returns its result.
 */
package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

@PublishedApi
internal class ParZipInlined6Branch3(private val outer: ParZipInlined6) {
  suspend operator fun invoke(scope: CoroutineScope): Any? = outer.fc(scope)
}
