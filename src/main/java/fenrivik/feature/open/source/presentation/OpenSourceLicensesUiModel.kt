/*
 * The only render state is the sorted list of libraries.
 */
package fenrivik.feature.open.source.presentation

import fenrivik.feature.open.source.Library

sealed class OpenSourceLicensesUiModel {
    data class Libraries(val libraries: List<Library>) : OpenSourceLicensesUiModel()
}
