package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * The branches of an inlined parZip that [ParZipInlined75] to [ParZipInlined78] run in a given scope.
 */
internal class ParZipInlined7<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>(
  val fe: suspend CoroutineScope.() -> Any?,
  val ff: suspend CoroutineScope.() -> Any?,
  val fg: suspend CoroutineScope.() -> Any?,
  val fh: suspend CoroutineScope.() -> Any?,
)
