/*
 * Sealed event hierarchy with a single case that wraps the current tac.
 */
package fenrivik.feature.auth.signup.interact

import fenrivik.feature.auth.tac.Tac

sealed class ObserveDecisionOnTacEvent {
  data class DecisionOnTacChanged(val tac: Tac) : ObserveDecisionOnTacEvent()
}
