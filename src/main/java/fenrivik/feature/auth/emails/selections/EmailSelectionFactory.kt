/*
 * Builds an EmailSelection from an email and the flow it serves.
 */
package fenrivik.feature.auth.emails.selections

import fenrivik.feature.auth.emails.Email

interface EmailSelectionFactory {
  fun create(email: Email, intention: EmailSelection.Intention): EmailSelection
}
