package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

// Runs the outer parZip's fg branch in the given scope.
internal class ParZipInlined77<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>(
  private val outer: ParZipInlined7<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>
) {
  /**
   * No catching here, so a failure or cancellation in fg propagates straight to the caller.
   */
  suspend operator fun invoke(scope: CoroutineScope) = outer.fg.invoke(scope)
}
