package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * The branches of an inlined seven-way parZip; [ParZipInlined6Branch2] to [ParZipInlined6Branch7] run them in a scope.
 */
@PublishedApi
internal class ParZipInlined6(
  val fb: suspend (CoroutineScope) -> Any?,
  val fc: suspend (CoroutineScope) -> Any?,
  val fd: suspend (CoroutineScope) -> Any?,
  val fe: suspend (CoroutineScope) -> Any?,
  val ff: suspend (CoroutineScope) -> Any?,
  val fg: suspend (CoroutineScope) -> Any?,
)
