package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

// Runs the outer parZip's ff branch in the given scope.
internal class ParZipInlined76<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>(
  private val outer: ParZipInlined7<E, R, T, B, C, D, F, G, H, I, J, K, L, M, N, O, P>
) {
  /**
   * ff is read from outer on every call and gets the caller's scope as is.
   */
  suspend operator fun invoke(scope: CoroutineScope) = outer.ff.invoke(scope)
}
