package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

// Runs the outer parZip's fh branch in the given scope.
internal class ParZipInlined78<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>(
  private val outer: ParZipInlined7<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>
) {
  /**
   * Returns whatever fh returns for this scope, with nothing added or wrapped.
   */
  suspend operator fun invoke(scope: CoroutineScope) = outer.fh.invoke(scope)
}
