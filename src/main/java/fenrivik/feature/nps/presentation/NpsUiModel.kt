/*
 * The only model the NPS view renders: the score was sent.
 */
package fenrivik.feature.nps.presentation

internal sealed class NpsUiModel {
    object Sent : NpsUiModel()
}
