/*
 * Exposes the repository's tac stream as ObserveDecisionOnTacEvent values, wrapping each emitted
 * tac in DecisionOnTacChanged while errors and completion pass through unchanged.
 */
package fenrivik.feature.auth.signup.interact

import fenrivik.feature.auth.tac.TacRepository
import io.reactivex.Observable

class ObserveDecisionOnTacImpl(
  private val tacRepository: TacRepository
) : () -> Observable<ObserveDecisionOnTacEvent> {

  override fun invoke(): Observable<ObserveDecisionOnTacEvent> {
    return tacRepository
      .observeTac()
      .map { tac ->
        ObserveDecisionOnTacEvent.DecisionOnTacChanged(tac)
      }
  }
}
