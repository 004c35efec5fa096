package fenrivik.feature.auth.signup.interact

/**
 * Holds the accepted flag read back from the tac built by TacFactory.
 */
data class DecideOnAcceptingTacEvent(
  val tacAccepted: Boolean
)
