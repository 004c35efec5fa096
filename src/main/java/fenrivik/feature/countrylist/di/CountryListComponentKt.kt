/*
 * Builds a fresh country-list component from the app-wide applicationComponent and injects the
 * receiving view, creating a new graph on each call.
 */
@file:JvmName("CountryListComponentKt")

package fenrivik.feature.countrylist.di

import fenrivik.applicationComponent
import fenrivik.feature.countrylist.presentation.CountryListView

internal fun CountryListView.injectDependencies() =
    DaggerCountryListComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this)
