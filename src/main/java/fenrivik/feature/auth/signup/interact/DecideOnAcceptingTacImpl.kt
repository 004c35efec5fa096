/*
 * Handles a DecideOnAcceptingTacAction by returning a Completable that does nothing until
 * subscribed. On subscription it creates a tac from the flag and saves it; an exception from
 * either step reaches the subscriber as an error.
 */
package fenrivik.feature.auth.signup.interact

import fenrivik.feature.auth.tac.TacFactory
import fenrivik.feature.auth.tac.TacRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class DecideOnAcceptingTacImpl(
  private val tacFactory: TacFactory,
  private val tacRepository: TacRepository
) : Function<DecideOnAcceptingTacAction, CompletableSource> {

  override fun apply(action: DecideOnAcceptingTacAction): CompletableSource {
    return Completable
      .fromCallable {
        val tac = tacFactory.createTac(
          accepted = action.tacAccepted
        )

        // Saving comes before the event is built, so a failed save stops the steps that follow.
        tacRepository.saveTac(tac)

        DecideOnAcceptingTacEvent(
          tacAccepted = tac.accepted
        )
      }
  }
}
