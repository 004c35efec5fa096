package fenrivik.feature.auth.signup.interact

/**
 * Carries the tacAccepted choice that DecideOnAcceptingTacImpl turns into a saved tac.
 */
data class DecideOnAcceptingTacAction(
  val tacAccepted: Boolean
)
