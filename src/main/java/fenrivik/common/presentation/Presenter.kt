/*
 * Takes UI events and is attached to, then detached from, a view that renders UiModel values.
 */
package fenrivik.common.presentation

interface Presenter<UiEvent, UiModel> {
    fun onUiEvent(event: UiEvent)
    fun onAttach(view: View<UiModel>)
    fun onDetach()
}
