/*
 * Keeps selections in an in-memory list and answers latest-by-intention reads from it. When
 * nothing matches, it returns a factory-made selection with an empty password, and that selection
 * is not stored, so each such read builds a new one.
 */
package fenrivik.feature.auth.password.selections

import fenrivik.feature.auth.password.Password
import fenrivik.feature.auth.password.utils.sortedByCreated

class PasswordSelectionRepositoryImpl(val passwordSelectionFactory: PasswordSelectionFactory) : PasswordSelectionRepository {
    /**
     * Each save swaps in a new list; duplicates are kept and nothing is removed. When two entries
     * have equal created times, the earlier-saved one reads as latest because the descending sort
     * is stable.
     */
    private var passwordSelections: List<PasswordSelection> = emptyList()

    override fun save(passwordSelection: PasswordSelection) {
        passwordSelections += passwordSelection
    }

    // Newest selection for the intention, or a fresh one with an empty password
    override fun readLatest(intention: PasswordSelection.Intention): PasswordSelection = passwordSelections
            .filter { it.intention == intention }
            .sortedByCreated()
            .firstOrNull()
            ?: passwordSelectionFactory
                    .create(
                            password = Password(Password.ProtectedField("")),
                            intention = intention,
                    )
}
