/*
 * Models that tell the home screen which tab to show.
 */
package fenrivik.feature.home.presentation

sealed class HomeUiModel {

    object Search : HomeUiModel()

    object Tickets : HomeUiModel()

    object More : HomeUiModel()

}
