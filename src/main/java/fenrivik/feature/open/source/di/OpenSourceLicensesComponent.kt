/*
 * The licenses view obtains its presenter through this interface, built by the generated Dagger
 * component builder.
 */
package fenrivik.feature.open.source.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiModel

interface OpenSourceLicensesComponent {
    fun presenter(): Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel>

}
