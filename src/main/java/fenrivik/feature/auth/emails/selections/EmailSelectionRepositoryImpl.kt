/*
 * Keeps selections in memory and answers with the newest saved one for the asked intention.
 */
package fenrivik.feature.auth.emails.selections

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.emails.utils.sortedByCreated

class EmailSelectionRepositoryImpl(
  private val emailSelectionFactory: EmailSelectionFactory
) : EmailSelectionRepository {

  private var emailSelections = emptyList<EmailSelection>()

  override fun save(emailSelection: EmailSelection) {
    emailSelections += emailSelection
  }

  /**
   * Filters by intention, sorts newest first and takes the head; with none saved it returns a new
   * selection from the factory, which is not saved, so the result is never null.
   */
  override fun readLatest(intention: EmailSelection.Intention) =
    emailSelections
      .filter { it.intention == intention }
      .sortedByCreated()
      .firstOrNull() ?: emailSelectionFactory.create(
        email = Email(""),
        intention = intention
      )
}
