/*
 * Holds the on/off state of four vehicle filters, and builds a starting state by keyword search in
 * a remote config string.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.remoteconfig.RemoteConfig

data class SearchResultsVehicleFilterValues(
        val trainEnabled: Boolean,
        val planeEnabled: Boolean,
        val busEnabled: Boolean,
        val carEnabled: Boolean
) {
    companion object {

        fun createWithDefaultValues(remoteConfig: RemoteConfig): SearchResultsVehicleFilterValues {
            // Matching is by lowercase substring, so a value of "Train,Ride_Share" turns on train
            // and car and leaves plane and bus off.
            val configLabel = remoteConfig.getString("abtest_transport_filters").toLowerCase()
            return SearchResultsVehicleFilterValues(
                    trainEnabled = configLabel.contains("train"),
                    planeEnabled = configLabel.contains("plane"),
                    busEnabled = configLabel.contains("bus"),
                    carEnabled = configLabel.contains("ride_share")
            )
        }
    }
}
