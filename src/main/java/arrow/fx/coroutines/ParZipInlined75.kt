package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

// Runs the outer parZip's fe branch in the given scope.
internal class ParZipInlined75<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>(
  private val outer: ParZipInlined7<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>
) {
  /**
   * The scope is passed through unchanged, and anything fe throws reaches the caller uncaught.
   */
  suspend operator fun invoke(scope: CoroutineScope) = outer.fe.invoke(scope)
}
