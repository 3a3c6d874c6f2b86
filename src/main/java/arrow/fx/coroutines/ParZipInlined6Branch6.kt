package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the outer reference; every call reads ff from it afresh.
 */
@PublishedApi
internal class ParZipInlined6Branch6(private val outer: ParZipInlined6) {
  suspend operator fun invoke(scope: CoroutineScope): Any? = outer.ff(scope)
}
