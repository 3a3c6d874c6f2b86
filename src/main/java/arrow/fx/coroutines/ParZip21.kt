package arrow.fx.coroutines

/**
 * The branches of an eight-way parZip that [ParZip21B] to [ParZip21H] alias; each runs as given.
 */
class ParZip21(
  val fb: suspend () -> Any?,
  val fc: suspend () -> Any?,
  val fd: suspend () -> Any?,
  val fe: suspend () -> Any?,
  val ff: suspend () -> Any?,
  val fg: suspend () -> Any?,
  val fh: suspend () -> Any?,
)
